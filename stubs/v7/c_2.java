// Stand-in for the toString helper (short name): "ClassName{value, name=value}" from a chain of holders.
package v7;

public final class c_2 {
    public final String a;
    /** Head of the holder chain; its own value is not printed. */
    public final a_2 b = new a_2();
    /** Tail of the holder chain; callers append after it. */
    public a_2 c = b;

    public c_2(String className) {
        this.a = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(a).append('{');
        String separator = "";
        for (a_2 holder = b.b; holder != null; holder = holder.b) {
            sb.append(separator);
            separator = ", ";
            if (holder.c != null) {
                sb.append(holder.c).append('=');
            }
            sb.append(holder.a);
        }
        return sb.append('}').toString();
    }

    public static final class a_2 {
        /** Value. */
        public Object a;
        /** Next holder. */
        public a_2 b;
        /** Name, or null for a bare value. */
        public String c;
    }
}
