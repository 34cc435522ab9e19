// Stand-in for the unserved androidx data-binding runtime: the component handed to bindings (the app defines no adapter instances).
package androidx.databinding;

public interface DataBindingComponent {
}
