/*
 * Hosts the chat screen as a platform Fragment that is its own LifecycleOwner: each lifecycle
 * callback forwards its event to a LifecycleRegistry, which drives the LiveData observers
 * registered here. onCreate takes the chat view model from ChatSdk. onCreateView inflates the
 * layout, builds the timeline adapter and observes the items, the pending attachment and the
 * connection state. onStart starts the socket service. A picked file comes back through
 * onActivityResult, which turns the returned URI into a PendingMessage on the view model.
 */
package com.fensanix.sdk.ui.chat;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DelegatingAdapter;

import app.connection.ConnectionState;
import app.databinding.ChatInputBinding;
import app.databinding.FragmentJivoChatBinding;
import com.fensanix.sdk.ChatSdk;
import com.fensanix.sdk.socket.JivoWebSocketService;

import java.io.File;

import pending.PendingMessage;
import ru.nopreset.sauri.R;

/**
 * The chat screen: binds the chat layout to the chat's view model, shows the attached file and
 * asks for the files the attach menu picks and for the notification permission.
 */
public final class JivoChatFragment extends Fragment implements LifecycleOwner {
    static final int REQUEST_ATTACHMENT = 1;
    static final int REQUEST_NOTIFICATIONS = 2;

    public FragmentJivoChatBinding binding;
    public ChatViewModel viewModel;
    public ActivityResultLauncher<String> pushNotificationPermissionLauncher;
    /**
     * Moved only by the callbacks below. Observers added with this owner get values from ON_START
     * until ON_STOP and are removed at ON_DESTROY.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The context this fragment is attached to. */
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** The chat screen's view model. */
    public final ChatViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is the one ChatSdk holds, not one scoped to this fragment.
        viewModel = ChatSdk.get(requireContext()).chatViewModel;
        pushNotificationPermissionLauncher = new ActivityResultLauncher<String>() {
            @Override
            public void launch(String permission) {
                // The answer goes to the activity's onRequestPermissionsResult with request code
                // 2, not to this fragment.
                getActivity().requestPermissions(new String[]{permission}, REQUEST_NOTIFICATIONS);
            }
        };
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setLifecycleOwner lets the binding's LiveData expressions update while this fragment is
        // started.
        ChatInputBinding chatBinding = new ChatInputBinding(null, inflater.inflate(R.layout.fragment_jivo_chat, container, false));
        chatBinding.setLifecycleOwner(this);
        chatBinding.setFragment(this);
        chatBinding.setViewModel(viewModel);
        binding = chatBinding;
        DelegatingAdapter adapter = ChatTimelineAdapter.create(this, ChatSdk.get(requireContext()).socket.agentRepository, viewModel.rating);
        chatBinding.getRoot().<RecyclerView>findViewById(R.id.timeline).setAdapter(adapter);
        // Each timeline list is converted by rows and replaces the adapter's items as a whole.
        viewModel.items.observe(this, items -> adapter.setItems(ChatTimelineAdapter.rows(items)));
        viewModel.pendingMessage.observe(this, pending -> {
            // The attachment card is hidden when nothing is pending. Otherwise it shows the file
            // name and its size formatted as short size text.
            binding.rootLayout.setVisibility(pending == null ? View.GONE : View.VISIBLE);
            if (pending != null) {
                binding.dateText.setText(pending.name);
                binding.timeText.setText(android.text.format.Formatter.formatShortFileSize(requireContext(), pending.size));
            }
        });
        // The connection card shows the state and the reconnect text while not connected.
        viewModel.connectionState.observe(this, state -> {
            binding.attachmentCard.setVisibility(state instanceof ConnectionState.Connected ? View.GONE : View.VISIBLE);
            // Any other state, including null before the first, shows the generic connection text.
            binding.subtitleText.setText(state instanceof ConnectionState.Reconnecting ? R.string.chat_state_reconnecting
                    : state instanceof ConnectionState.Disconnected ? R.string.chat_state_disconnected
                    : state instanceof ConnectionState.Error ? R.string.chat_state_error : R.string.chat_connection_state);
        });
        return chatBinding.getRoot();
    }

    /** Starts the chat's socket service, which connects. */
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the service gets a new start request each time the screen
        // becomes visible.
        requireContext().startService(new Intent(requireContext(), JivoWebSocketService.class));
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        // Down events go before the super call and up events after it, so observers stop before
        // the fragment pauses and start only once it has started.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /** Opens the system picker for a file of the given MIME type to attach. */
    public final void pickAttachment(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_ATTACHMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, cancelled picks and results without a URI.
        if (requestCode != REQUEST_ATTACHMENT || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The last path segment is the fallback name when the resolver gives no row.
        String name = uri.getLastPathSegment();
        long size = 0L;
        // query may return null; try-with-resources skips closing a null resource and the null
        // check skips reading. getColumnIndexOrThrow throws IllegalArgumentException if the
        // provider lacks a column.
        try (Cursor cursor = requireContext().getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                size = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
            }
        }
        // A file URI takes its size from the file itself, overriding any cursor value; File.length
        // gives 0 for a missing file.
        if ("file".equals(uri.getScheme())) {
            size = new File(uri.getPath()).length();
        }
        // The type falls back from the resolver to a guess from the URI's extension, then to
        // application/octet-stream.
        String type = requireContext().getContentResolver().getType(uri);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }
        // Activity results arrive on the main thread, which setValue needs. The new value also
        // shows the attachment card and hides the actions button.
        viewModel.pendingMessage.setValue(new PendingMessage(uri, name, size, type != null ? type : "application/octet-stream"));
    }
}
