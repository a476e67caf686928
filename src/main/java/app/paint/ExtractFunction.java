/*
 * Adapts ViewExtractor.extract into a five-argument function object. invoke casts each untyped
 * argument back to its real type and calls extract on the bound extractor, so code holding only a
 * Function5 can run extraction.
 */
package app.paint;

import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function5;

/**
 * Function reference bound to a {@link ViewExtractor} that forwards its five
 * arguments to {@link ViewExtractor#extract}.
 */
public final class ExtractFunction extends FunctionReferenceImpl implements Function5 {
    public ExtractFunction(Object receiver) {
        super(5, receiver, ViewExtractor.class, "extract", "extract(Landroid/view/View;Landroid/graphics/Rect;Landroid/graphics/Rect;FF)Lcom/cyvazo/sdk/wireframe/model/Wireframe$Frame$Scene$Window$View;", 0);
    }

    @Override
    public Object invoke(Object viewArg, Object rectArg, Object clipRectArg, Object opacityArg, Object elevationArg) {
        View view = (View) viewArg;
        Rect rect = (Rect) rectArg;
        Rect clipRect = (Rect) clipRectArg;
        // Both floats are unboxed through Number.floatValue, so any boxed numeric type works; a
        // null or non-numeric argument throws.
        float opacity = ((Number) opacityArg).floatValue();
        float elevation = ((Number) elevationArg).floatValue();
        return ((ViewExtractor) receiver).extract(view, rect, clipRect, opacity, elevation);
    }
}
