/*
 * Carries one int that is fixed at construction.
 */
package xc;

/**
 * A shrunk lambda class; kind selects which lambda it is (SwitchingProvider builds kind 1).
 */
public final class SwitchingLambda {
    public final int kind;

    public SwitchingLambda(int kind) {
        this.kind = kind;
    }
}
