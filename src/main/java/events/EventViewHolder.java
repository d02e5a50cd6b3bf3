/*
 * View holder for event rows. It binds the event layout once to a shared EventsViewModel, then
 * pushes each bound item into that view model's event LiveData. The layout reads from the view
 * model under the given lifecycle owner, so a new event value reaches the views without the holder
 * touching them directly.
 */
package events;

import android.view.View;

import adapter.AdapterItem;
import adapter.DelegateViewHolder;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.DgItemEventBinding;

import kotlin.jvm.internal.Intrinsics;

import oc.EventRowEntry;

import ru.nopreset.sauri.R;

import timeline.TimelineEntry;


public final class EventViewHolder extends DelegateViewHolder<TimelineEntry> {
    public final EventsViewModel viewModel;

    public EventViewHolder(View view, LifecycleOwner hostLifecycleOwner, EventsViewModel eventsViewModel) {
        super(view);
        Intrinsics.checkNotNullParameter(hostLifecycleOwner, "lifecycleOwner");
        this.viewModel = eventsViewModel;
        // Binding is done in the constructor, so it happens once per holder, and bind only updates
        // the view model.
        DgItemEventBinding binding = (DgItemEventBinding) DataBindingUtil.bind(null, view, R.layout.dg_item_event);
        binding.setViewModel(eventsViewModel);
        // Without a lifecycle owner, the binding would not observe the view model's LiveData
        // values.
        binding.setLifecycleOwner(hostLifecycleOwner);
    }

    @Override
    public final void bind(AdapterItem<TimelineEntry> item) {
        TimelineEntry event = item.getData();
        // Only EventRowEntry items reach the view model. Other item kinds leave it untouched.
        if (event instanceof EventRowEntry) {
            viewModel.event.setValue((EventRowEntry) event);
        }

    }
}
