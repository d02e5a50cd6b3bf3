package oc;

/** An entry shown as an agent's message (view type 8). */
public interface i_2 extends b_2 {
}
