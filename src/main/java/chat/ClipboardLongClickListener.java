/*
 * Copies the host row's current text to the clipboard on a long press. A toast appears only when
 * ClipboardUtils reports that the copy succeeded.
 */
package chat;

import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import ru.nopreset.sauri.R;

import util.ClipboardUtils;

public final class ClipboardLongClickListener implements View.OnLongClickListener {
	public final ClientTextHolder host;

	@Override
	public final boolean onLongClick(View view) {
		ClientTextHolder clientTextHolder = host;
		Intrinsics.checkNotNullParameter(clientTextHolder, "this$0");
		// getValue returns the last mapped text, which stays null until a value has been mapped
		// from an item.
		String text = (String) clientTextHolder.viewModel.text.getValue();
		if (ClipboardUtils.copyToClipboard(clientTextHolder.getContext(), text)) {
			Toast.makeText(clientTextHolder.getContext(), R.string.toast_copied_to_clipboard, Toast.LENGTH_SHORT).show();
		}
		// Returning true marks the long click as consumed, whether or not the copy succeeded.
		return true;
	}

	public ClipboardLongClickListener(ClientTextHolder clientTextHolder) {
		this.host = clientTextHolder;
	}
}
