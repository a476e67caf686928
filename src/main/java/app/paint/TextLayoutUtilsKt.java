/*
 * Turns a text Layout into line or run rectangles, limited to maxLines, and hands each one to the
 * listener. Spanned text is drawn into the shared spanBuffer canvas. Touching runs of the same
 * style are merged, and lines are counted by vertical position. Plain text uses the layout's line
 * metrics with one color from resolveSolidColor and skips lines that are only whitespace.
 * spanBuffer is static and shared, so calls must not overlap.
 */
package app.paint;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;

import kotlin.text.CharsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode;
import kotlin.jvm.internal.Intrinsics;

public final class TextLayoutUtilsKt {
    public static final CollapsingLayoutHelper spanBuffer = new CollapsingLayoutHelper();

    public static final void emitTextRects(Layout layout, int maxLines, Function1<? super SnapshotNode.SnapshotDrawable, Unit> listener) {
        Intrinsics.checkNotNullParameter(layout, "<this>");
        if (layout.getText() instanceof Spanned) {
            // The layout draws itself into the recording canvas, which collects one drawable per
            // run of text or span.
            layout.draw(spanBuffer);
            int lines = 0;
            int lineBottom = 0;
            // The inner loop may advance index past runs it merged, so each run is emitted at most
            // once.
            for (int index = 0; index < spanBuffer.drawables.size(); index++) {
                SnapshotNode.SnapshotDrawable current = (SnapshotNode.SnapshotDrawable) spanBuffer.drawables.get(index);
                int size = spanBuffer.drawables.size();
                // Joins the following runs that continue this one on the same line with the same style.
                for (int next = index + 1; next < size; next++) {
                    SnapshotNode.SnapshotDrawable following = (SnapshotNode.SnapshotDrawable) spanBuffer.drawables.get(next);
                    // Runs merge only when they touch horizontally (right edge equals the next
                    // left edge) and have equal color, equal alpha (two nulls count as equal) and
                    // equal cornerRadius.
                    if (current.color != following.color || current.bounds.right != following.bounds.left) {
                        break;
                    }
                    Float alpha = current.alpha;
                    Float followingAlpha = following.alpha;
                    boolean sameAlpha = alpha == null ? followingAlpha == null : followingAlpha != null && alpha.floatValue() == followingAlpha.floatValue();
                    if (!sameAlpha || !Intrinsics.areEqual(current.cornerRadius, following.cornerRadius)) {
                        break;
                    }
                    // The current run grows to cover the next one. Example: runs spanning 0..10
                    // and 10..25 with the same style become one rect 0..25, and the outer loop
                    // resumes after the second run.
                    current.bounds.right = following.bounds.right;
                    index = next;
                }
                Rect bounds = current.bounds;
                if (bounds.top > lineBottom) {
                    lines++;
                    if (lines > maxLines) {
                        break;
                    }
                    lineBottom = bounds.bottom;
                }
                listener.invoke(current);
            }
            // Clearing runs even after the early break, so the next call starts with an empty
            // buffer.
            spanBuffer.drawables.clear();
            return;
        }
        TextPaint paint = layout.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "paint");
        int color = PaintUtilsKt.resolveSolidColor(paint);
        // Alpha becomes a 0..1 fraction. Fully transparent text emits nothing.
        float alpha = ((float) Color.alpha(color)) / ((float) 255);
        if (alpha != 0.0f) {
            // maxLines of 0 or less emits nothing. Lines beyond the layout's count are never read.
            int min = Math.min(maxLines, layout.getLineCount());
            for (int line = 0; line < min; line++) {
                CharSequence text = layout.getText();
                Intrinsics.checkNotNullExpressionValue(text, "text");
                int lineStart = layout.getLineStart(line);
                int lineEnd = layout.getLineEnd(line);
                boolean blank = true;
                // Scans for the first non-whitespace character, so empty or whitespace-only lines
                // produce no rectangle.
                while (lineStart < lineEnd) {
                    if (!CharsKt.isWhitespace(text.charAt(lineStart))) {
                        blank = false;
                        break;
                    }
                    lineStart++;
                }
                if (!blank) {
                    int lineLeft = (int) layout.getLineLeft(line);
                    int lineTop = layout.getLineTop(line);
                    // The rect spans from the line's left edge across its widest extent and from
                    // line top to line bottom. The third constructor argument is half its height,
                    // for example 10 for a 20-pixel-high line.
                    Rect rect = new Rect(lineLeft, lineTop, lineLeft + ((int) layout.getLineMax(line)), layout.getLineBottom(line));
                    listener.invoke(new SnapshotNode.SnapshotDrawable(color, alpha, rect.height() / 2, rect, false));
                }
            }
        }
    }
}
