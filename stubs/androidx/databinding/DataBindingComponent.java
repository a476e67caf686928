// Stand-in for data binding's DataBindingComponent (runtime not served): the app declares no binding adapters, so it holds nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
