package events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import oc.EventRowEntry;


public final class EventsViewModel extends ViewModel {
    public final MutableLiveData<EventRowEntry> eventsSource = new MutableLiveData<>();
    /**
     * Both mapped values are derived from eventsSource, so each follows what is set there.
     */
    public final LiveData eventsMapped = Transformations.map(eventsSource, new t0.d_2(10));
    public final LiveData ratingsMapped = Transformations.map(eventsSource, new t0.e_2(9));
}
