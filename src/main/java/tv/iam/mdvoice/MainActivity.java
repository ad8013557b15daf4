/*
 * Builds a title-less screen of three tabs, each hosting its own activity through an Intent: Home
 * shows Sub1, Buy shows Innap and Info shows Sub2.
 */
package tv.iam.mdvoice;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

public class MainActivity extends TabActivity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

//	    TabHostクラスのオブジェクトを取得
	    TabHost host = getTabHost();

	    	        //	０番目のタブ目タブを新規で作成する
	        TabHost.TabSpec tab1 = host.newTabSpec("tab1");
	        // Home is added first below, so it is the tab selected when the screen opens.
	        tab1.setIndicator("Home",getResources().getDrawable(R.drawable.chats));
	        tab1.setContent(new Intent(this,Sub1.class));

	        //	１番目のタブを新規で作成する
	        TabHost.TabSpec tab2 = host.newTabSpec("tab2");
	        tab2.setIndicator("Buy",getResources().getDrawable(R.drawable.info_30));
	        tab2.setContent(new Intent(this,Innap.class));

	      //	２番目のタブを新規で作成する
	        TabHost.TabSpec tab3 = host.newTabSpec("tab3");
	        tab3.setIndicator("Info",getResources().getDrawable(R.drawable.info_30));
	        tab3.setContent(new Intent(this,Sub2.class));

	    //	表示するタブの順番を決める
	    host.addTab(tab1);
	    host.addTab(tab2);
	    host.addTab(tab3);
	  }
	}
