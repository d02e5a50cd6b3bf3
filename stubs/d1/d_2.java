// Stand-in: short name of the data binding runtime's DataBindingUtil.
package d1;

public class d_2 extends databinding.DataBindingUtil {
}
