/*
 * Callback that moves each text-line SnapshotDrawable it receives into view coordinates and adds
 * it to a shared result list.
 */
package app.paint;

import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable;
import app.util.ReflectionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

import java.util.List;

public final class TextLineOffsetter extends Lambda implements Function1 {
    public final int offsetX;

    public final IntRef offsetY;

    public final List<SnapshotDrawable> result;

    @Override
    public final Object invoke(Object obj) {
        SnapshotDrawable snapshotDrawable = (SnapshotDrawable) obj;
        // Bounds are shifted in place. The vertical offset is read from the IntRef on each call,
        // so a change made after construction still applies.
        snapshotDrawable.bounds.offset(this.offsetX, this.offsetY.element);

        ReflectionUtils.addIfNotNull(this.result, snapshotDrawable);
        return Unit.INSTANCE;
    }

    public TextLineOffsetter(int i, IntRef intRef, List<SnapshotDrawable> list) {
        super(1);
        this.offsetX = i;
        this.offsetY = intRef;
        this.result = list;
    }
}
