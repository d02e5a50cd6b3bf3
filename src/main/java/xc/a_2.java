package xc;

/**
 * A shrunk lambda class; kind selects which lambda it is (SwitchingProvider builds kind 1).
 */
public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
