package tv.iam.mdvoice;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/** The Info tab: the app's info text. */
public class Sub2 extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// This must precede setContentView: requesting a window feature after content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sub2);
	}
}
