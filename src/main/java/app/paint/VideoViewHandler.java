/*
 * Matches the platform VideoView on top of PlatformViewHandler type 3. Child traversal is
 * therefore forced and a drawable is always assumed, while the role is always VIDEO instead of
 * SURFACE.
 */
package app.paint;

import android.view.View;
import android.widget.VideoView;

import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.ViewRole;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class VideoViewHandler extends PlatformViewHandler {
    public final KClass<?> viewClass = Reflection.getOrCreateKotlinClass(VideoView.class);

    public VideoViewHandler() {
        super(3);
    }

    @Override
    public final KClass<?> getViewClass() {
        return this.viewClass;
    }

    @Override
    public final ViewRole getClickableType(View view) {
        return ViewRole.VIDEO;
    }
}
