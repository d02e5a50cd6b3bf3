/*
 * Turns the chat timeline into list rows and supplies the delegates that draw them. create builds
 * one DelegatingAdapter whose delegates each serve a view type. rows maps each ChatItem to the
 * AdapterItem those delegates bind, rewrapping the client's history messages, outgoing messages
 * and uploads. TextRow binds the remaining text view types by calling describe, which reads the
 * agent repository for names. The fragment calls create once and passes each new timeline through
 * rows before setItems.
 */
package com.fensanix.sdk.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.fensanix.sdk.model.pojo.message.ClientMessage;

import adapter.AdapterDelegate;
import adapter.AdapterItem;
import adapter.DelegateViewHolder;
import adapter.DelegatingAdapter;
import app.clientimage.ClientImageAdapter;
import app.clientimage.ClientImageViewModel;
import chat.ClientImageEntry;
import chat.MessageHolderFactory;
import chat.MessageItem;
import events.EventAdapterDelegate;
import events.EventsViewModelFactory;
import history.HistoryMessage;
import markers.MarkerItem;
import messages.TextMessage;
import messages.UploadingFileData;
import rate.RatingController;
import rating.RatingViewModel;
import ta.AgentRepository;

import timeline.AgentMessageEntry;
import timeline.ChatItem;
import timeline.ClientMessageEntry;
import timeline.EntryStatus;
import timeline.OutgoingMessageEntry;
import timeline.SystemMessageEntry;
import timeline.TimelineEntry;
import timeline.TypingEntry;
import timeline.UploadEntry;
import upload.ImageMessageContent;
import upload.UploadingFileViewModel;

/**
 * The chat list's rows: each timeline item goes by its view type to its item view (the client's
 * text and image messages, uploads, events and the rating prompt); agent messages, notices and
 * markers, which have no item view, are one line of text.
 */
public final class ChatTimelineAdapter {
    /**
     * The view types drawn as one line of text; each gets its own TextRow in create, so an entry
     * kind routed to one of these types must also be handled by describe.
     */
    private static final int[] TEXT_TYPES = {8, 21, 22, 23, 24};

    /** The messages list's adapter; each row's view model is built on the chat's agent store, the prompt's on rating. */
    static DelegatingAdapter create(LifecycleOwner owner, AgentRepository agents, RatingController rating) {
        // The row factories build a fresh view model per holder. The message, upload and image
        // rows share the agent repository, and the rating row's view model wraps the
        // RatingController passed in, so the form there is the same one the chat view model shows
        // and hides.
        List<AdapterDelegate<?>> delegates = new ArrayList<>(Arrays.asList(
                new MessageHolderFactory(owner, () -> new chat.ChatViewModel(agents), 0),
                new MessageHolderFactory(owner, () -> new UploadingFileViewModel(agents), 1),
                new EventAdapterDelegate(owner, EventsViewModelFactory.InstanceHolder.INSTANCE, 0),
                new EventAdapterDelegate(owner, () -> new RatingViewModel(rating), 1),
                new ClientImageAdapter(owner, () -> new ClientImageViewModel(agents, null))));
        // The list is an ArrayList copy because the list from Arrays.asList is fixed-size and add
        // on it would throw.
        for (int type : TEXT_TYPES) {
            delegates.add(new TextRow(type, agents));
        }
        return new DelegatingAdapter(delegates);
    }

    /** The timeline's items as the rows' holders bind them: the client's messages and uploads as messages. */
    static List<AdapterItem<?>> rows(List<ChatItem> items) {
        // The output keeps the input's order and size, one row per item, so the list is presized
        // to match.
        List<AdapterItem<?>> rows = new ArrayList<>(items.size());
        for (ChatItem item : items) {
            TimelineEntry entry = item.entry;
            // Client history messages become message rows; an item of view type 7 becomes an image
            // row of the same type with the message data as the image content, and any other
            // becomes a text message.
            if (entry instanceof ClientMessageEntry) {
                HistoryMessage message = ((ClientMessageEntry) entry).message;
                // A sent image's URL is remote, so its row shows no delivery status.
                rows.add(item.viewType == 7
                        ? new AdapterItem<>(7, new ClientImageEntry(new ImageMessageContent(message.data, 0, null, message.timestamp)))
                        : new MessageItem(new TextMessage(message.data, message.timestamp)));
            } else if (entry instanceof OutgoingMessageEntry) {
                // A message still being sent is drawn as a plain text message with its own data
                // and timestamp.
                ClientMessage message = ((OutgoingMessageEntry) entry).message;
                rows.add(new MessageItem(new TextMessage(message.data, message.timestamp)));
            } else if (entry instanceof UploadEntry) {
                // An upload keeps its image content and passes the content's text alongside it to
                // the upload row.
                ImageMessageContent content = ((UploadEntry) entry).content;
                rows.add(new MessageItem(new UploadingFileData(content, content.text)));
            } else {
                // Every other item passes through as is, for the delegate registered for its own
                // view type.
                rows.add(item);
            }
        }
        return rows;
    }

    /** A text row's line: an agent's message (a group's first names the agent), a notice or a marker. */
    static String describe(ChatItem item, AgentRepository agents) {
        Object entry = item.entry;
        if (entry instanceof AgentMessageEntry) {
            AgentMessageEntry message = (AgentMessageEntry) entry;
            // Middle and last messages of a group show only their text, while Plain and First ones
            // get the sender prefix, so a run of three from one agent reads "Ann: a", "b", "c".
            if (message.status instanceof EntryStatus.Middle || message.status instanceof EntryStatus.Last) {
                return message.message.data;
            }
            String name = message.message.from;
            // from holds the agent id as text; the loop swaps in the name of a matching agent that
            // has one, the last match winning, and keeps the raw id when none matches. For
            // example, from "42" with agent 42 named Ann gives "Ann: hi".
            for (AgentRepository.AgentState agent : agents.getAgents()) {
                if (name.equals(String.valueOf(agent.agent.id)) && agent.agent.name != null) {
                    name = agent.agent.name;
                }
            }
            return name + ": " + message.message.data;
        } else if (entry instanceof TypingEntry) {
            return "(typing)";
        } else if (entry instanceof SystemMessageEntry) {
            return "(notice) " + ((SystemMessageEntry) entry).message.data;
        }
        // Any other item must be a MarkerItem, or the cast throws ClassCastException. Marker 2
        // reads "(loading…)" and any other number is printed, e.g. "(marker 5)".
        return ((MarkerItem) item).marker == 2 ? "(loading…)" : "(marker " + ((MarkerItem) item).marker + ")";
    }

    /** A row of one line of text (the framework's one-line list item). */
    static final class TextRow extends AdapterDelegate<TimelineEntry> {
        private final AgentRepository agents;

        TextRow(int viewType, AgentRepository agents) {
            // The platform layout's root is a TextView, which is why bind can cast itemView
            // directly.
            super(viewType, android.R.layout.simple_list_item_1);
            this.agents = agents;
        }

        @Override
        public DelegateViewHolder<TimelineEntry> createViewHolder(View itemView) {
            // The holder keeps no state: each bind recomputes the line, so agent names follow the
            // repository on the next rebind.
            return new DelegateViewHolder<TimelineEntry>(itemView) {
                @Override
                public void bind(AdapterItem<TimelineEntry> item) {
                    ((TextView) itemView).setText(describe((ChatItem) item, agents));
                }
            };
        }
    }
}
