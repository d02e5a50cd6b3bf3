/*
 * For images the client sends: passes false, so start, success and error leave the progress view
 * untouched and only the placeholder and image change.
 */
package image;

import android.content.Context;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The target of an image the client is sending; its progress follows the delivery status.
 */
public final class ContentImageTarget extends ImageMessageTarget {
    public ContentImageTarget(ObjectRef<ImageMessageViews> startViews, ObjectRef<ImageMessageViews> successViews,
            Context context, ObjectRef<ImageMessageViews> errorViews) {
        super(startViews, successViews, context, errorViews, false);
    }
}
