// Stand-in for Firebase transport's pending upload work: the work a critical section performs.
package work;

import java.util.concurrent.Callable;

public final class PendingWork {
    private final Callable<Object> work;

    public PendingWork(Callable<Object> work) {
        this.work = work;
    }

    public Object perform() {
        try {
            return work.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
