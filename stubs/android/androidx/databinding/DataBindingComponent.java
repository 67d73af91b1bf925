/*
 * Stand-in for the interface that the data-binding annotation processor generates; this build runs
 * no such processor. The app's layouts declare no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
