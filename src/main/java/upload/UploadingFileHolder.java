/*
 * Builds an uploading-file row's data binding once, when the holder is created, and attaches it to
 * the view model's media item. Later bind calls only hand a new message to that same view model.
 * The row therefore refreshes through the shared item instead of being rebound.
 */
package upload;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import adapter.AdapterItem;

import app.databinding.MediaMessageBinding;

import base.BaseMessageHolder;

import messages.Message;
import messages.UploadingFileData;

import ru.nopreset.sauri.R;

/**
 * The row of a file being uploaded: a media message binding on the view model's media item.
 */
public final class UploadingFileHolder extends BaseMessageHolder<UploadingFileData> {
    public final UploadingFileViewModel viewModel;

    public UploadingFileHolder(View view, LifecycleOwner lifecycleOwner, UploadingFileViewModel viewModel) {
        super(view, viewModel);
        this.viewModel = viewModel;
        // Binds the view that was already inflated. The cast expects that this layout's generated
        // binding class is MediaMessageBinding.
        MediaMessageBinding binding = (MediaMessageBinding) DataBindingUtil.bind(null, view, R.layout.dg_item_uploading_file);
        binding.setItem(viewModel.media);
        // Without a lifecycle owner the binding would not observe LiveData values in the item, and
        // the row would not refresh.
        binding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void bind(AdapterItem<Message> item) {
        Message message = item.getValue();
        // Any other message type is ignored, and the row keeps showing its previous item.
        if (message instanceof UploadingFileData) {
            viewModel.setItem(message);
        }
    }
}
