package events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import oc.EventRowEntry;


public final class EventsViewModel extends ViewModel {
    public final MutableLiveData<EventRowEntry> event = new MutableLiveData<>();
    /**
     * Both mapped values are derived from event, so each follows what is set there.
     */
    public final LiveData text = Transformations.map(event, new t0.EventTextMappings(10));
    public final LiveData textShown = Transformations.map(event, new t0.RowTextMappings(9));
}
