// Stand-in for the preconditions helper (short name): L formats a message template.
package bc;

public final class a_2 {
    private a_2() {
    }

    public static String L(String template, Object... args) {
        return String.format(template, args);
    }
}
