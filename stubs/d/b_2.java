// Stand-in for an R8-outlined string-building helper (short name): a StringBuilder started with a text.
package d;

public final class b_2 {
    public static StringBuilder g(String start) { return new StringBuilder(start); }
}
