/* Stand-in of Google Play Billing's BillingClientStateListener: only what Innap implements. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
