package oc;

/** An entry shown by the event view (view type 5). */
public interface g_2 extends b_2 {
}
