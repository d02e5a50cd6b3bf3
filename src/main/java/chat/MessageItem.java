/*
 * Wraps a text message as list item type 6, or uploading-file data as type 11. These are the view
 * types MessageHolderFactory passes to its base class.
 */
package chat;

import kotlin.jvm.internal.Intrinsics;

import messages.ListItem;
import messages.TextMessage;
import messages.UploadingFileData;

public final class MessageItem extends ListItem {
	public MessageItem(TextMessage message) {
		super(6, message);
		Intrinsics.checkNotNullParameter(message, "message");
	}

	public MessageItem(UploadingFileData data) {
		super(11, data);
		Intrinsics.checkNotNullParameter(data, "data");
	}
}
