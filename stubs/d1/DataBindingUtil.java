// Stand-in: the data binding runtime's DataBindingUtil under a short package.
package d1;

public class DataBindingUtil extends databinding.DataBindingUtil {
}
