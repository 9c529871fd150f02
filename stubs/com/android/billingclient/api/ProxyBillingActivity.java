/*
 * Stand-in for the Play Billing client's ProxyBillingActivity (not served here): the purchase screen
 * a buy intent would be handed to. The stand-in never hands out a buy intent, so nothing starts it.
 */
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
