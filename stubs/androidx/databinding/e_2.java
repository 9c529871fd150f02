/*
 * Stand-in for the data-binding runtime's InverseBindingListener under the name the bindings use
 * (androidx.databinding.e_2): a() is called when a two-way bound view's value changed.
 */
package androidx.databinding;

public interface e_2 {
    void a();
}
