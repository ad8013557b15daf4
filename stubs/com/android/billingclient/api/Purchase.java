/* Stand-in of Google Play Billing's Purchase: Innap reads none of its members. */
package com.android.billingclient.api;

public class Purchase {
}
