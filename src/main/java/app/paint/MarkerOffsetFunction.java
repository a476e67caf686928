/*
 * A one-argument Kotlin function that shifts each drawable it receives by a fixed x and y offset
 * and then adds it to a list supplied by the caller, so the caller collects translated markers
 * while iterating.
 */
package app.paint;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode;

public final class MarkerOffsetFunction extends Lambda implements Function1 {
    public final int offsetX;
    public final int offsetY;
    public final List<SnapshotNode.SnapshotDrawable> markers;

    public MarkerOffsetFunction(int offsetX, int offsetY, List<SnapshotNode.SnapshotDrawable> markers) {
        // super(1) sets the lambda's arity to one argument.
        super(1);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.markers = markers;
    }

    @Override
    public final Object invoke(Object p1) {
        SnapshotNode.SnapshotDrawable it = (SnapshotNode.SnapshotDrawable) p1;
        it.bounds.offset(this.offsetX, this.offsetY);
        // The list is given by the caller and must support add, so an unmodifiable list would
        // throw here.
        markers.add(it);
        return Unit.INSTANCE;
    }
}
