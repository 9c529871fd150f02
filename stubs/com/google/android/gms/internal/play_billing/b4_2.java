/*
 * Stand-in for a Play Billing client internal type (not served here) that the callers only hold.
 */
package com.google.android.gms.internal.play_billing;

public final class b4_2 {
}
