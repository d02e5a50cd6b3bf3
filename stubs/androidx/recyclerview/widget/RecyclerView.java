// Stand-in for RecyclerView (androidx.recyclerview.widget), whose AAR carries resources Debian's
// aapt cannot merge: a vertical framework LinearLayout that creates and binds one holder per
// adapter position (no recycling, no layout managers).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private final Runnable dataObserver = this::populate;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(dataObserver);
        }
        populate();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void populate() {
        // Every change discards all holders and builds new rows, so state inside the old rows is
        // lost.
        removeAllViews();
        Adapter a = adapter;
        if (a == null) {
            return;
        }
        for (int position = 0; position < a.getItemCount(); position++) {
            ViewHolder holder = a.onCreateViewHolder(this, a.getItemViewType(position));
            a.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<Runnable> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebuilds every row synchronously inside this call; the library only marks the data
         * changed and rebinds at its next layout pass.
         */
        public final void notifyDataSetChanged() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }
}
