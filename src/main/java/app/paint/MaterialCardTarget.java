package app.paint;

import android.view.View;

import app.snapshot.types.Filter;
import app.util.ReflectionUtils;
import nodes.NodeTypes;

import java.util.List;

public final class MaterialCardTarget extends CardViewDrawer {
    public final Filter<?> viewClass;

    public MaterialCardTarget() {
        this.viewClass = ReflectionUtils.classForName("com.google.android.material.card.MaterialCardView");
    }

    @Override
    public final Filter<?> getViewClass() {
        return this.viewClass;
    }

    /**
     * An empty body that skips super, so no foreground drawables are added for matching cards.
     */
    @Override
    public final void addForeground(View view, List<NodeTypes.Snapshots.Nodes.SnapshotNode.SnapshotDrawable> result) {
    }
}
