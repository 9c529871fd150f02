/*
 * Stand-in for the Play Billing client's AcknowledgePurchaseParams (not served here): a = token.
 */
package r2;

public class a_2 {
    public String a;
}
