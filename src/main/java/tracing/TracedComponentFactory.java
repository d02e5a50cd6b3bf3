package tracing;

import android.os.Trace;

import e8.b_2;
import e8.e_2;
import e8.w_2;

public final class TracedComponentFactory implements e_2 {

    public final String traceName;
    public final b_2<?> component;

    public TracedComponentFactory(String traceName, b_2<?> component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object i(w_2 container) {
        String traceName = this.traceName;
        b_2<?> output = this.component;

        // The section is ended in finally, so a factory that throws still leaves each beginSection
        // matched by an endSection.
        try {
            Trace.beginSection(traceName);
            return output.f.i(container);
        } finally {
            Trace.endSection();
        }
    }
}
