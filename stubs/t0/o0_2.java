// Stand-in for AndroidX ViewPropertyAnimatorCompat (short name); the card code only names the type.
package t0;

public final class o0_2 {
}
