package h1;

/**
 * The module SwitchingProvider's last index provides from; it holds no state.
 */
public final class LambdaModule {
}
