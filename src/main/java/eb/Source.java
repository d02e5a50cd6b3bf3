package eb;

/**
 * The object SwitchingProvider's index 1 builds its product on (a shrunk class whose members
 * nothing here calls).
 */
public final class Source {
}
