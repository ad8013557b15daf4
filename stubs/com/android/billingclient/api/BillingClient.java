/*
 * Stand-in of Google Play Billing's BillingClient, which no registry here serves: only the members
 * that Innap calls. No store is behind it, so every purchase flow ends as cancelled, with no
 * purchase, unless a test itself has called answerPurchaseInTests(true).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    private static boolean answersPurchase;

    /** For tests only: whether the purchase flows that follow answer a purchase. */
    public static void answerPurchaseInTests(boolean purchase) {
        answersPurchase = purchase;
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    /**
     * This answers the listener before returning, unlike the real client, which shows Play's
     * purchase screen and answers later.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (answersPurchase) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(new Purchase()));
        } else {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
