// Stand-in: the data binding runtime's DataBindingComponent under the name some bindings import.
package binding;

public interface DataBindingComponent extends databinding.DataBindingComponent {
}
