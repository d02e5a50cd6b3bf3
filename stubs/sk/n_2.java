// Stand-in for Kotlin's kotlin.Unit (short name); its field a comes from sk.Unit.
package sk;

public final class n_2 extends Unit {
}
