package tv.iam.mdvoice;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Sub2Test {
	@Test
	public void showsTheAppsInfo() {
		Sub2 info = Robolectric.buildActivity(Sub2.class).setup().get();
		// Reads the first child of the content view, so any other view placed first in sub2 breaks
		// this.
		TextView text = (TextView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
		// Must match exactly, newline included.
		assertEquals("mdvoice\nOn Home, pick a clip number (1 to 5), then tap a player to play that clip.", text.getText().toString());
	}
}
