// Stand-in for the futures' fast failure access (short name): a() gives a failed future's cause without get().
package y7;

public interface a_2 {
    Throwable a();
}
