/*
 * Stand-in for androidx.databinding.DataBindingUtil under the name some callers use
 * (androidx.databinding.d_2): the same class, so d_2.a is DataBindingUtil.a.
 */
package androidx.databinding;

public class d_2 extends DataBindingUtil {
}
