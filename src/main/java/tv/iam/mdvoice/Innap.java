package tv.iam.mdvoice;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * The Buy tab: btn1 buys the app's one item (item_id) through Google Play Billing, and textview
 * shows whether the answer was a purchase.
 */
public class Innap extends Activity implements PurchasesUpdatedListener {
	Button btn1;
	TextView textView;
	BillingClient billingClient;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.innap);

		textView = findViewById(R.id.textview);
		// Built with this activity as listener, so every purchase flow's answer arrives in
		// onPurchasesUpdated, not in the click handler.
		billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
	    btn1 = findViewById(R.id.btn1);
	    btn1.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	            // つながったら購入画面を出す。結果は onPurchasesUpdated に届く
	            billingClient.startConnection(new BillingClientStateListener() {
	                @Override
	                public void onBillingSetupFinished(BillingResult billingResult) {
	                    // On any other setup code no flow is launched from this tap and textview
	                    // keeps what it showed.
	                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
	                        billingClient.launchBillingFlow(Innap.this,
	                                BillingFlowParams.newBuilder().setSku(getString(R.string.item_id)).build());
	                    }
	                }
	            });
	        }
	    });
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// Only an OK code with a non-null, non-empty list counts; any other code, or OK with null
		// or no purchases, shows not_purchased.
		boolean purchased = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
				&& purchases != null && !purchases.isEmpty();
		textView.setText(purchased ? R.string.purchased : R.string.not_purchased);
	}
}
