// Stand-in for AndroidX Activity's ActivityResultLauncher (androidx.activity.result): launch hands
// the input to the contract the host registered (the chat fragment asks the framework for a
// runtime permission through it).
package androidx.activity.result;

/**
 * Only launch(I) is declared; the library class also has an options overload, unregister and
 * getContract.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
