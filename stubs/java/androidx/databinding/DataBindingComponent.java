// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding is not served).
package androidx.databinding;

public interface DataBindingComponent {
}
