/*
 * Checks the rating form row as its controller's state moves through initial, rated, finished and
 * hidden. It also covers event rows, which show their text or hide when it is blank, and the
 * unsupported-message row's description text. State changes are posted, so each step idles the
 * main looper before asserting.
 */
package app.databinding;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fensanix.sdk.model.pojo.rate.RateSettings;

import adapter.AdapterItem;
import adapter.DelegateViewHolder;
import adapters.RatingViewHolder;
import events.EventAdapterDelegate;
import events.EventsViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rate.RatingController;
import rate.RatingForm;
import rate.RatingState;
import rating.RatingViewModel;
import ru.nopreset.sauri.R;
import timeline.EventEntry;
import unsupported.ExpandableItem;

@RunWith(RobolectricTestRunner.class)
public class RatingAndEventRowsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A smile-type form with the given icon count; the good and bad titles are what the finished
     * form shows as its description.
     */
    private static RateSettings settings(RateSettings.Size size) {
        RateSettings settings = new RateSettings();
        settings.type = RateSettings.Type.SMILE;
        settings.size = size;
        settings.customTitle = "How was it?";
        settings.goodRateTitle = "Glad to help";
        settings.badRateTitle = "We will do better";
        return settings;
    }

    private View ratingRow(RatingController controller) {
        // View type 1 of EventAdapterDelegate produces the rating row, backed by the given
        // controller.
        return new EventAdapterDelegate(new TestOwner(), () -> new RatingViewModel(controller), 1)
                .onCreateViewHolder(parent).itemView;
    }

    @Test
    public void ratingFormGoesFromInitialToRatedToFinished() {
        RatingController controller = new RatingController();
        View row = ratingRow(controller);
        RatingFormBinding binding = (RatingFormBinding) row.getTag(R.id.dataBinding);
        // show only updates the controller's state; the row reflects it after the looper is idled.
        controller.show(settings(RateSettings.Size.THREE));
        idle();

        RatingViewHolder v = (RatingViewHolder) row.getTag();
        assertEquals(context.getString(R.string.rate_form_title), v.title.getText().toString());
        assertEquals("How was it?", v.description.getText().toString());
        assertEquals(View.GONE, v.commentLayout.getVisibility());
        assertEquals(View.GONE, binding.submit.getVisibility());
        // With size THREE, the fourth icon is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.icon_fourth).getVisibility());

        // a tap on the third of three icons rates "good" through the controller
        row.findViewById(R.id.icon_third).performClick();
        // The state is set directly to Rated with a comment, so the row must show the comment
        // field and the submit button and fill the comment from the state.
        controller.state.setValue(new RatingState(controller.state.getValue().settings, new RatingForm.Rated("good", "quick answer")));
        idle();
        assertEquals(View.VISIBLE, v.commentLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.submit.getVisibility());
        assertTrue(row.findViewById(R.id.icon_third).isSelected());
        assertEquals("quick answer", binding.comment.getText().toString());

        // a new rate keeps the comment; a rated form without one clears the field
        row.findViewById(R.id.icon_first).performClick();
        idle();
        // Choosing another icon keeps the comment that is already entered.
        assertEquals("quick answer", binding.comment.getText().toString());
        assertTrue(row.findViewById(R.id.icon_first).isSelected());
        controller.state.setValue(new RatingState(controller.state.getValue().settings, new RatingForm.Rated("bad", null)));
        idle();
        // A Rated state with a null comment clears the field.
        assertEquals("", binding.comment.getText().toString());

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is opened on the comment first, so the submit step can prove that it hides
        // the keyboard.
        imm.showSoftInput(binding.comment, 0);
        binding.submit.performClick();
        idle();
        assertEquals(context.getString(R.string.rate_form_finish_title), v.title.getText().toString());
        // The "bad" rate makes the finished form show the bad title.
        assertEquals("We will do better", v.description.getText().toString());
        assertEquals(View.GONE, binding.rating.getVisibility());
        assertEquals(View.GONE, binding.submit.getVisibility());
        assertFalse(shadowOf(imm).isSoftInputVisible());

        binding.close.performClick();
        // Close moves the form to Hidden, which is checked through the controller's state.
        assertTrue(controller.state.getValue().form instanceof RatingForm.Hidden);
    }

    @Test
    public void finishedPositiveRateShowsTheThanksText() {
        RatingController controller = new RatingController();
        View row = ratingRow(controller);
        // A null size is accepted; rating "goodnormal" and completing ends on the good title.
        controller.show(settings(null));
        controller.rate("goodnormal");
        controller.complete();
        idle();
        assertEquals("Glad to help", ((RatingViewHolder) row.getTag()).description.getText().toString());
    }

    @Test
    public void eventRowShowsTheEventTextAndHidesBlankOnes() {
        DelegateViewHolder<Object> holder = new EventAdapterDelegate(new TestOwner(),
                EventsViewModel::new, 0).onCreateViewHolder(parent);
        // View type 0 gives an event row, which shows the entry's text.
        holder.bind(new AdapterItem<>(5, new EventEntry(1, "Anna joined the chat")));
        idle();
        TextView text = holder.itemView.findViewById(R.id.text);
        assertEquals("Anna joined the chat", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());

        holder.bind(new AdapterItem<>(5, new EventEntry(2, " ")));
        idle();
        // Rebinding the same holder to blank text hides the text view instead of showing an empty
        // line.
        assertEquals(View.GONE, text.getVisibility());
    }

    @Test
    public void unsupportedMessageShowsTheDescriptionWithItsText() {
        UnsupportedMessageBinding binding = (UnsupportedMessageBinding) androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dg_item_unsupported, parent, false);
        binding.setItem(new ExpandableItem("sticker"));
        idle();
        // The unsupported-message description is a format string, and the item's text fills its
        // argument.
        assertEquals(context.getString(R.string.unsupported_message_description, "sticker"),
                binding.expandableText.getText().toString());
    }
}
