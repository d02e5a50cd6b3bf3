// Stand-in for Kotlin's kotlin.Unit under a shortened field name: a is kotlin.Unit.INSTANCE.
package sk;

public class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
