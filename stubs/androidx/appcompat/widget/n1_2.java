// Stand-in for R8-outlined string concatenation helpers (short name).
package androidx.appcompat.widget;

public final class n1_2 {
    public static String h(String text, int number) { return text + number; }

    public static String k(String text, String other) { return text + other; }
}
