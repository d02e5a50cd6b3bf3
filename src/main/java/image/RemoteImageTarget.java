/*
 * For images loaded over HTTP: passes true, so the progress view shows on start and hides with the
 * placeholder on success or error.
 */
package image;

import android.content.Context;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The target of an image loaded over HTTP; its progress shows while it loads.
 */
public final class RemoteImageTarget extends ImageMessageTarget {
    public RemoteImageTarget(ObjectRef<ImageMessageViews> startViews, ObjectRef<ImageMessageViews> successViews,
            Context context, ObjectRef<ImageMessageViews> errorViews) {
        super(startViews, successViews, context, errorViews, true);
    }
}
