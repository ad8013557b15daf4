package tv.iam.mdvoice;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InnapTest {
	/**
	 * BillingClient here answers before performClick returns, so the text is already set.
	 */
	private String buy() {
		Innap innap = Robolectric.buildActivity(Innap.class).setup().get();
		innap.findViewById(R.id.btn1).performClick();
		return ((TextView) innap.findViewById(R.id.textview)).getText().toString();
	}

	/**
	 * The answer is static; resetting it keeps one test's purchase from reaching the next.
	 */
	@After
	public void unpaid() {
		BillingClient.answerPurchaseInTests(false);
	}

	@Test
	public void buyThroughTheStandInIsNotPurchased() {
		assertEquals("not purchased", buy());
	}

	@Test
	public void buyIsPurchasedWhenThePurchaseIsAnswered() {
		BillingClient.answerPurchaseInTests(true);
		assertEquals("purchased", buy());
	}
}
