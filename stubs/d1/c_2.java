// Stand-in: short name of the data binding runtime's DataBindingComponent.
package d1;

public interface c_2 extends databinding.DataBindingComponent {
}
