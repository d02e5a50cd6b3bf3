package oc;

/** An entry shown by the rating view (view type 17). */
public interface k_2 extends b_2 {
}
