package tv.iam.mdvoice;

import static org.junit.Assert.assertEquals;

import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void showsHomeBuyAndInfoTabsEachStartingItsActivity() {
		TabHost host = Robolectric.buildActivity(MainActivity.class).setup().get().getTabHost();
		String[] labels = {"Home", "Buy", "Info"};
		int[] icons = {R.drawable.chats, R.drawable.info_30, R.drawable.info_30};
		Class<?>[] activities = {Sub1.class, Innap.class, Sub2.class};
		for (int i = 0; i < 3; i++) {
			// Tags are tab1, tab2 and tab3, matched to the arrays by index i.
			ShadowTabHost.ShadowTabSpec tab = Shadows.shadowOf(Shadows.shadowOf(host).getSpecByTag("tab" + (i + 1)));
			assertEquals(labels[i], tab.getIndicatorLabel());
			// The icon is compared by the resource it was loaded from; Buy and Info both use
			// info_30.
			assertEquals(icons[i], Shadows.shadowOf(tab.getIndicatorIcon()).getCreatedFromResId());
			assertEquals(activities[i].getName(), tab.getContentAsIntent().getComponent().getClassName());
		}
	}
}
