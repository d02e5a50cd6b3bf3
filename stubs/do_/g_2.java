// Stand-in for the futures helper base class (short name) that FutureUtils extends; it adds nothing.
package do_;

public class g_2 {
}
