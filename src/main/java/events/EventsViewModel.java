package events;

import oc.g_2;

import v1.p0_2;
import v1.r0_2;
import v1.t_2;
import v1.v_2;

public final class EventsViewModel extends r0_2 {
    public final v_2<g_2> eventsSource = new v_2<>();
    /**
     * Both mapped values are derived from eventsSource, so each follows what is set there.
     */
    public final t_2 eventsMapped = p0_2.a(eventsSource, new t0.d_2(10));
    public final t_2 ratingsMapped = p0_2.a(eventsSource, new t0.e_2(9));
}
