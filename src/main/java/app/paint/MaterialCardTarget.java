/*
 * Reuses CardViewDrawer for Material card views, matched by a class resolved by name at
 * construction.
 */
package app.paint;

import android.view.View;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode;

import java.util.List;

public final class MaterialCardTarget extends CardViewDrawer {
    public final KClass<?> viewClass;

    public MaterialCardTarget() {
        this.viewClass = ReflectionUtils.classForName("com.google.android.material.card.MaterialCardView");
    }

    @Override
    public final KClass<?> getViewClass() {
        return this.viewClass;
    }

    /**
     * The body is empty and the base implementation is not called, so this class adds no
     * foreground drawables for the card.
     */
    @Override
    public final void addForeground(View view, List<SnapshotNode.SnapshotDrawable> result) {
    }
}
