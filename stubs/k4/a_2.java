// Stand-in for the measurement library's trigger-registration callback (short name); its success path is
// inlined in FutureUtils.FutureCallbackRunnable.
package k4;

import l6.c6_2;
import l6.p3_2;

public final class a_2 {
    /** The trigger record. */
    public final Object a;
    /** The frontend. */
    public final Object b;

    public a_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    /** Failure: the record goes back to the head of the queue and the backoff doubles. */
    public void a(Throwable t) {
        p3_2 frontend = (p3_2) b;
        frontend.h();
        frontend.i = false;
        frontend.j *= 2;
        frontend.queue.addFirst((c6_2) a);
        frontend.k().n.b(t, "registerTriggerAsync failed with throwable");
    }

    /** Remembers the record as registered. */
    public void c() {
        ((p3_2) b).registered.add((c6_2) a);
    }
}
