/*
 * Creates row holders for one of two list view types. The variant fixes both the view type and
 * layout registered with ItemDelegate and the kind of holder and view model built for each row.
 * These view types, 6 and 11, are the ones MessageItem assigns to text messages and uploading-file
 * data.
 */
package chat;

import android.view.View;

import adapter.ItemDelegate;
import adapter.ItemViewHolder;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import ru.nopreset.sauri.R;

import upload.UploadingFileHolder;
import upload.UploadingFileViewModel;

import androidx.lifecycle.LifecycleOwner;

public final class MessageHolderFactory extends ItemDelegate {
	public final LifecycleOwner lifecycleOwner;
	public final Provider viewModelProvider;
	public final int variant;

	public MessageHolderFactory(LifecycleOwner lifecycleOwner, Provider viewModelProvider, int variant) {
		// Variant 1 selects view type 11 with the uploading-file layout; any other value selects type
		// 6 with the text layout.
		super(variant != 1 ? 6 : 11, variant != 1 ? R.layout.dg_item_client_text : R.layout.dg_item_uploading_file);
		this.variant = variant;
		this.lifecycleOwner = lifecycleOwner;
		this.viewModelProvider = viewModelProvider;
	}

	@Override
	public final ItemViewHolder createViewHolder(View view) {
		// Variant 0 casts the provider's object to ChatViewModel; every other variant casts it to
		// UploadingFileViewModel, so the provider must supply the matching type or the cast throws
		// ClassCastException.
		switch (variant) {
			case 0:
				{
					// The provider is asked once per created holder, so each holder gets whatever
					// instance this get() returns.
					Object obj = viewModelProvider.get();
					Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
					ChatViewModel viewModel = (ChatViewModel) obj;
					return new ClientTextHolder(view, lifecycleOwner, viewModel);
				}
			default:
				{
					Object obj = viewModelProvider.get();
					Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
					UploadingFileViewModel uploadViewModel = (UploadingFileViewModel) obj;
					return new UploadingFileHolder(view, lifecycleOwner, uploadViewModel);
				}
		}
	}
}
