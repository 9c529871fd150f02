/*
 * Stand-in for the data-binding runtime's component type under the name the binding constructors
 * use (androidx.databinding.c); DataBindingComponent is this type, so the mappers can hand theirs on.
 */
package androidx.databinding;

public interface c {
}
