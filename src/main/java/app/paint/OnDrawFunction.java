/*
 * Wraps ItemDecoration.onDraw as a Kotlin four-argument function taking decoration, canvas, parent
 * and state. RecyclerDecorationTarget.addBackground passes the shared stateless INSTANCE so each
 * decoration draws its under-item content onto the recording canvas.
 */
package app.paint;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class OnDrawFunction extends FunctionReferenceImpl implements Function4 {
    public static final OnDrawFunction INSTANCE = new OnDrawFunction();

    public OnDrawFunction() {
        // Arity 4 covers the receiver plus three parameters. The owner class, name and JVM
        // signature identify the referenced method for Kotlin's function-reference equality and
        // reflection.
        super(4, RecyclerView.ItemDecoration.class, "onDraw", "onDraw(Landroid/graphics/Canvas;Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$State;)V", 0);
    }

    @Override
    public final Object invoke(Object receiver, Object canvasArg, Object parentArg, Object stateArg) {
        RecyclerView.ItemDecoration itemDecoration = (RecyclerView.ItemDecoration) receiver;
        Canvas canvas = (Canvas) canvasArg;
        RecyclerView recyclerView = (RecyclerView) parentArg;
        RecyclerView.State state = (RecyclerView.State) stateArg;
        // A null canvas or parent throws here, before onDraw runs. A receiver of the wrong type
        // fails earlier, at the cast.
        Intrinsics.checkNotNullParameter(canvas, "p1");
        Intrinsics.checkNotNullParameter(recyclerView, "p2");
        itemDecoration.onDraw(canvas, recyclerView, state);
        return Unit.INSTANCE;
    }
}
