// Stand-in for an R8-outlined string-building helper (short name): appends a value and a closing char, returns the text.
package a0;

public final class e_2 {
    public static String h(StringBuilder builder, Object value, char end) { return builder.append(value).append(end).toString(); }
}
