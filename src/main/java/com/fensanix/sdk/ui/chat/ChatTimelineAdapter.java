package com.fensanix.sdk.ui.chat;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import markers.MarkerItem;

import timeline.AgentMessageEntry;
import timeline.ChatItem;
import timeline.ClientMessageEntry;
import timeline.EventEntry;
import timeline.OutgoingMessageEntry;
import timeline.SystemMessageEntry;
import timeline.TypingEntry;
import timeline.UploadEntry;
import upload.DeliveryStatus;

/**
 * Shows the chat's timeline as one line of text per item: who wrote what, sent or still being
 * sent, events, notices and markers.
 */
public final class ChatTimelineAdapter extends RecyclerView.Adapter<ChatTimelineAdapter.Holder> {
    private List<ChatItem> items = Collections.emptyList();

    public void setItems(List<ChatItem> items) {
        this.items = items != null ? items : Collections.emptyList();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(describe(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    static String describe(ChatItem item) {
        Object entry = item.entry;
        if (entry instanceof AgentMessageEntry) {
            return ((AgentMessageEntry) entry).message.from + ": " + ((AgentMessageEntry) entry).message.data;
        } else if (entry instanceof ClientMessageEntry) {
            return "You: " + ((ClientMessageEntry) entry).message.data + " (sent)";
        } else if (entry instanceof OutgoingMessageEntry) {
            return "You: " + ((OutgoingMessageEntry) entry).message.d + " (sending)";
        } else if (entry instanceof UploadEntry) {
            UploadEntry upload = (UploadEntry) entry;
            return "You: " + upload.content.url + (upload.content.status instanceof DeliveryStatus.Progress
                    ? " (uploading, " + ((DeliveryStatus.Progress) upload.content.status).uploaded + " B)" : " (upload failed)");
        } else if (entry instanceof EventEntry) {
            return ((EventEntry) entry).text;
        } else if (entry instanceof TypingEntry) {
            return "(typing)";
        } else if (entry instanceof SystemMessageEntry) {
            return "(notice) " + ((SystemMessageEntry) entry).message.data;
        }
        if (item instanceof MarkerItem) {
            return ((MarkerItem) item).marker == 2 ? "(loading…)" : "(marker " + ((MarkerItem) item).marker + ")";
        }
        return "(prompt)";
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
