package app.paint;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.collections.CollectionUtils;
import app.snapshot.node.NodeTypes.Scene.Node.Content.SnapshotDrawable;
import app.snapshot.types.Filter;
import app.util.ReflectionUtils;

import java.util.List;

/**
 * Records a CardView's background by drawing it onto a recording canvas.
 */
public class CardViewDrawer extends WidgetHandler {

    public final Filter<?> cardKey;
    public final DottedLineHelper canvas;

    public CardViewDrawer() {
        super(27);
        canvas = new DottedLineHelper();
        cardKey = ReflectionUtils.classForName("androidx.cardview.widget.CardView");
    }

    @Override
    public final void addBackground(View view, List<SnapshotDrawable> result) {
        // The base background is not added here. For a CardView, only what its background drawable
        // records is reported.
        if (!(view instanceof CardView)) return;

        Drawable bg = ((CardView) view).getBackground();
        bg.draw(canvas);

        // Recorded nodes are copied and then cleared, so the shared canvas starts empty on the
        // next call.
        List<SnapshotDrawable> nodes = canvas.recordedNodes;
        CollectionUtils.addAll(result, nodes);
        nodes.clear();
    }

    @Override
    public Filter<?> getViewClass() {
        return cardKey;
    }
}
