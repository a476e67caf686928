/*
 * Collects the snapshot entries that a CardView's background produces when drawn, reusing
 * SeekBar-independent WidgetHandler plumbing with argument 27 and a recording canvas kept for the
 * life of the object.
 */
package app.paint;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.cardview.widget.CardView;

import kotlin.collections.CollectionsKt;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable;
import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

import java.util.List;

public class CardViewDrawer extends WidgetHandler {

    public final KClass<?> cardKey;
    public final CollapsingLayoutHelper canvas;

    public CardViewDrawer() {
        super(27);
        canvas = new CollapsingLayoutHelper();
        cardKey = ReflectionUtils.classForName("androidx.cardview.widget.CardView");
    }

    @Override
    public final void addBackground(View view, List<SnapshotDrawable> result) {
        if (!(view instanceof CardView)) return;

        Drawable bg = ((CardView) view).getBackground();
        // Drawing into the recording canvas does not paint anything; it appends one entry per draw
        // call to canvas.drawables.
        bg.draw(canvas);

        List<SnapshotDrawable> nodes = canvas.drawables;
        CollectionsKt.addAll(result, nodes);
        // The list is cleared only after its entries are copied into result, so the next card
        // starts with an empty list.
        nodes.clear();
    }

    @Override
    public KClass<?> getViewClass() {
        return cardKey;
    }
}
