// Stand-in for R8-outlined string-building helpers (short name); both forward to a0.e_2.h.
package androidx.recyclerview.widget;

public final class s_2 {
    public static String k(StringBuilder builder, Object value, char end) { return a0.e_2.h(builder, value, end); }

    public static String l(StringBuilder builder, boolean value, char end) { return a0.e_2.h(builder, value, end); }
}
