package app.snapshot.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.paint.ViewExtractor;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The snapshotter for view groups: the group's own drawables, plus one child node per visible
 * child, each extracted through the callback and placed and clipped within the group.
 */
public class ViewGroupMatcher extends ViewSnapshotter {

    public final KClass<?> groupClass = Reflection.getOrCreateKotlinClass(ViewGroup.class);

    @Override
    public KClass<?> getViewClass() {
        return groupClass;
    }

    /** Children are extracted on their own, so a group is not drawn whole. */
    @Override
    public TraversalType getTraversalType(View view) {
        return TraversalType.TRAVERSE;
    }

    /** False leaves the group's children out of its node. */
    public boolean isTraversable(View view) {
        return true;
    }

    /** The node of one child; subclasses may add to what the child reports. */
    public SnapshotNode snapshotWithScrim(ViewGroup parent, View child, Rect bounds, Rect clip, float scaleX, float scaleY,
                                          Function5<? super View, ? super Rect, ? super Rect, ? super Float, ? super Float, SnapshotNode> transformMatrix) {
        return transformMatrix.invoke(child, bounds, clip, scaleX, scaleY);
    }

    @Override
    public SnapshotNode captureView(View view, Rect rect, Rect clip, float scaleX, float scaleY,
                                   Function5<? super View, ? super Rect, ? super Rect, ? super Float, ? super Float, SnapshotNode> transformMatrix,
                                   Function1<? super KClass<? extends Object>, ? extends SnapshotNode.ViewRole> sideEffect) {
        SnapshotNode node = super.captureView(view, rect, clip, scaleX, scaleY, transformMatrix, sideEffect);
        if (!(view instanceof ViewGroup) || !isTraversable(view)) {
            return node;
        }
        ViewGroup group = (ViewGroup) view;
        Rect childClip = new Rect(clip);
        if (group.getClipChildren() && !childClip.intersect(rect)) {
            return node;
        }
        float childScaleX = scaleX * view.getScaleX();
        float childScaleY = scaleY * view.getScaleY();
        ArrayList<SnapshotNode> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE || ViewExtractor.INSTANCE.shouldSkip(child)) {
                continue;
            }
            int left = rect.left + Math.round((child.getLeft() - group.getScrollX() + child.getTranslationX()) * childScaleX);
            int top = rect.top + Math.round((child.getTop() - group.getScrollY() + child.getTranslationY()) * childScaleY);
            Rect childRect = new Rect(left, top,
                    left + Math.round(child.getWidth() * child.getScaleX() * childScaleX),
                    top + Math.round(child.getHeight() * child.getScaleY() * childScaleY));
            SnapshotNode childNode = snapshotWithScrim(group, child, childRect, childClip, childScaleX, childScaleY, transformMatrix);
            if (childNode != null) {
                children.add(childNode);
            }
        }
        // Every field but the children is kept from the group's own node.
        return SnapshotNode.copyWith$default(node, null, null, null, null, null, null, null, null, null, null, children, null,
                false, 8191 & ~1024);
    }
}
