/*
 * Snapshot matcher for RecyclerView that always traverses its children. To the base background and
 * foreground drawables it adds what each item decoration draws: onDraw output for the background
 * and onDrawOver output for the foreground. Each decoration is replayed through a function adapter
 * onto a recording canvas, and the recorded drawables are appended to the result list. Subclasses
 * reuse this logic for other RecyclerView types by overriding getViewClass.
 */
package app.paint;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.snapshot.core.ViewGroupMatcher;
import app.snapshot.core.ViewSnapshotter;
import kotlin.reflect.KClass;
import app.util.ReflectionUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class RecyclerDecorationTarget extends ViewGroupMatcher {
    /**
     * Per-instance recording canvas. It is emptied after every decoration, so two snapshot passes
     * on the same instance must not overlap.
     */
    public final CollapsingLayoutHelper decorationBuffer = new CollapsingLayoutHelper();
    public final KClass<?> viewClass;

    public RecyclerDecorationTarget() {
        this.viewClass = ReflectionUtils.classForName("androidx.recyclerview.widget.RecyclerView");
    }

    // Lets every item decoration draw onto the recording canvas and collects what it drew.
    public final void forEachItemDecoration(RecyclerView recyclerView, Function4<? super RecyclerView.ItemDecoration, ? super Canvas, ? super RecyclerView, ? super RecyclerView.State, Unit> leaderBoardBinding, List<SnapshotNode.SnapshotDrawable> list) {
        try {
            // Both the decoration list and the state are read from RecyclerView fields by
            // reflection. If either is missing, no decoration drawables are added and the list
            // order is kept.
            ArrayList<RecyclerView.ItemDecoration> arrayList = (ArrayList) ReflectionUtils.getFieldValue(recyclerView, "mItemDecorations");
            if (arrayList == null) {
                return;
            }
            RecyclerView.State state = (RecyclerView.State) ReflectionUtils.getFieldValue(recyclerView, "mState");
            if (state == null) {
                return;
            }
            for (RecyclerView.ItemDecoration itemDecoration : arrayList) {
                Intrinsics.checkNotNullExpressionValue(itemDecoration, "item");
                try {
                    // Each decoration draws alone into the empty buffer, so its drawables are
                    // copied in order. If it throws, addAll is skipped, its partial output is
                    // cleared in finally, and the loop moves on to the next decoration.
                    leaderBoardBinding.invoke(itemDecoration, this.decorationBuffer, recyclerView, state);
                    CollectionsKt.addAll(list, this.decorationBuffer.drawables);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    this.decorationBuffer.drawables.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final ViewSnapshotter.TraversalType getTraversalType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Always TRAVERSE, whatever the view, so child views are still snapshotted.
        return ViewSnapshotter.TraversalType.TRAVERSE;
    }

    @Override
    public final void addForeground(View view, List<SnapshotNode.SnapshotDrawable> result) {
        // The base foreground drawables come first, so onDrawOver output lands after them in the
        // list.
        super.addForeground(view, result);
        if (view instanceof RecyclerView) {
            forEachItemDecoration((RecyclerView) view, OnDrawOverFunction.INSTANCE, result);
        }
    }

    @Override
    public KClass<?> getViewClass() {
        return this.viewClass;
    }

    @Override
    public final void addBackground(View view, List<SnapshotNode.SnapshotDrawable> result) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(result, "result");
        // The base background drawables are added before the onDraw output, which keeps
        // decorations after the view's own background.
        super.addBackground(view, result);
        if (view instanceof RecyclerView) {
            forEachItemDecoration((RecyclerView) view, OnDrawFunction.INSTANCE, result);
        }
    }
}
