/*
 * Resolves the solid color a Paint really produces and builds a debug description of a Paint. A
 * paint without shader, color filter or mask filter returns getColor directly. Otherwise one 1x1
 * rectangle is drawn into a shared scratch bitmap and the pixel is read back. TextLayoutUtilsKt
 * uses this for plain text color.
 */
package app.paint;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.os.Build;

import app.lazy.CoroutineUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class PaintUtilsKt {
    public static final Bitmap scratchBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    public static final Canvas scratchCanvas = new Canvas(scratchBitmap);

    // Paints with a shader or filter are drawn into a 1x1 bitmap to read back the color they produce.
    public static int resolveSolidColor(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<this>");
        if (paint.getShader() == null && paint.getColorFilter() == null && paint.getMaskFilter() == null) {
            return paint.getColor();
        }
        PathEffect pathEffect = paint.getPathEffect();
        Paint.Cap strokeCap = paint.getStrokeCap();
        // A path effect or a round or square stroke cap could change what part of the 1x1
        // rectangle is covered, so both are neutralized for the draw and restored right after.
        paint.setPathEffect((PathEffect) null);
        paint.setStrokeCap(Paint.Cap.BUTT);
        // The pixel is cleared first so the readback shows only this draw and not the previous
        // caller's color.
        scratchBitmap.setPixel(0, 0, 0);
        scratchCanvas.drawRect(0.0f, 0.0f, 1.0f, 1.0f, paint);
        paint.setPathEffect(pathEffect);
        paint.setStrokeCap(strokeCap);
        return scratchBitmap.getPixel(0, 0);
    }

    public static final String describePaint(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<this>");
        // Before API 29 the blend mode is printed as null. The filters, path effect and shader are
        // printed by simple class name, or null when absent.
        BlendMode blendMode = Build.VERSION.SDK_INT >= 29 ? paint.getBlendMode() : null;
        ColorFilter colorFilter = paint.getColorFilter();
        String str = null;
        String simpleName = colorFilter == null ? null : colorFilter.getClass().getSimpleName();
        MaskFilter maskFilter = paint.getMaskFilter();
        String simpleName2 = maskFilter == null ? null : maskFilter.getClass().getSimpleName();
        PathEffect pathEffect = paint.getPathEffect();
        String simpleName3 = pathEffect == null ? null : pathEffect.getClass().getSimpleName();
        Shader shader = paint.getShader();
        if (shader != null) {
            str = shader.getClass().getSimpleName();
        }
        StringBuilder append = CoroutineUtilsKt.newStringBuilder("Paint(color: ");
        // The mask leaves the color unchanged, and %08X prints all eight ARGB hex digits, so
        // opaque red prints as #FFFF0000.
        String format = String.format("#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(paint.getColor() & -1)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        return append.append(format).append(", blendMode: ").append(blendMode).append(", colorFilter: ").append((Object) simpleName).append(", maskFilter: ").append((Object) simpleName2).append(", pathEffect: ").append((Object) simpleName3).append(", shader: ").append((Object) str).append(", style: ").append(paint.getStyle()).append(", strokeWidth: ").append(paint.getStrokeWidth()).append(')').toString();
    }
}
