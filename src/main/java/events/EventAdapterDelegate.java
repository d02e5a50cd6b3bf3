/*
 * Adapter delegate that creates view holders for timeline rows, with the row kind fixed by the
 * type given at construction. Type 0 builds an EventViewHolder, and any other type builds a
 * RatingFormHolder. Every holder shares the same lifecycle owner and gets a view model from the
 * provider on each createViewHolder call.
 */
package events;

import android.view.View;

import adapter.AdapterDelegate;
import adapter.DelegateViewHolder;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

import cd.RatingFormHolder;

import kotlin.jvm.internal.Intrinsics;

import rating.RatingViewModel;

import ru.nopreset.sauri.R;


public final class EventAdapterDelegate extends AdapterDelegate<Object> {

    public final int type;

    public final LifecycleOwner lifecycleOwner;

    public final Provider provider;

    public EventAdapterDelegate(LifecycleOwner owner, Provider viewModelProvider, int type) {
        // These view type numbers match the ones EventItem passes: 5 for event entries and 17 for
        // rating prompts. Type 1 selects 17 with the rating layout, and any other type selects 5
        // with the event layout.
        super(
                type != 1 ? 5 : 17,
                type != 1 ? R.layout.dg_item_event : R.layout.dg_item_rating
        );

        this.type = type;
        this.lifecycleOwner = owner;
        this.provider = viewModelProvider;
    }

    @Override
    public final DelegateViewHolder createViewHolder(View view) {
        // Type 0 expects the provider to yield an EventsViewModel. Every other type expects a
        // RatingViewModel. If the provider does not match the type, the cast throws.
        switch (this.type) {
            case 0: {
                Object viewModel = this.provider.get();
                // If the provider returns null, this check fails before the cast is reached.
                Intrinsics.checkNotNullExpressionValue(viewModel, "get(...)");
                EventsViewModel vm = (EventsViewModel) viewModel;
                return new EventViewHolder(view, this.lifecycleOwner, vm);
            }
            default: {
                Object handler = this.provider.get();
                Intrinsics.checkNotNullExpressionValue(handler, "get(...)");
                RatingViewModel ratingViewModel = (RatingViewModel) handler;
                return new RatingFormHolder(view, this.lifecycleOwner, ratingViewModel);
            }
        }
    }
}
