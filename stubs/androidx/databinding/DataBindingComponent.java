/*
 * Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served): the
 * holder of binding-adapter instances. The app has no instance adapters, so it is always null.
 */
package androidx.databinding;

public interface DataBindingComponent extends c {
}
