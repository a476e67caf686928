/*
 * Chooses the platform view class a handler matches from a type fixed at construction. Types 2 to
 * 5 (WebView, SurfaceView, MapView resolved by name, TextureView) always force child traversal and
 * report a fixed role. Type 1, which matches Space, and any other value, which resolves
 * SimpleMonthView by name, defer traversal to ViewSnapshotter and report BUTTON only when the view
 * is clickable. WebView and SurfaceView never count as lacking a drawable.
 */
package app.paint;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Space;

import app.snapshot.core.ViewSnapshotter;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.ViewRole;
import app.util.ReflectionUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class PlatformViewHandler extends ViewSnapshotter {
    public final int type;
    public final KClass<?> viewClass;

    public PlatformViewHandler(int type) {
        this.type = type;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            this.viewClass = ReflectionUtils.classForName("android.widget.SimpleMonthView");
                            return;
                        } else {
                            this.viewClass = Reflection.getOrCreateKotlinClass(TextureView.class);
                            return;
                        }
                    }
                    this.viewClass = ReflectionUtils.classForName("com.google.android.gms.maps.MapView");
                    return;
                }
                this.viewClass = Reflection.getOrCreateKotlinClass(SurfaceView.class);
                return;
            }
            this.viewClass = Reflection.getOrCreateKotlinClass(WebView.class);
            return;
        }
        this.viewClass = Reflection.getOrCreateKotlinClass(Space.class);
    }

    @Override
    public ViewSnapshotter.TraversalType getTraversalType(View view) {
        ViewSnapshotter.TraversalType traversalType = ViewSnapshotter.TraversalType.TRAVERSE;
        switch (this.type) {
            case 2:
                return traversalType;
            case 3:
                return traversalType;
            case 4:
                return traversalType;
            case 5:
                return traversalType;
            default:
                return super.getTraversalType(view);
        }
    }

    @Override
    public KClass<?> getViewClass() {
        // All branches return the same field, so the result is the class chosen in the
        // constructor.
        int type = this.type;
        if (type == 0) {
            return this.viewClass;
        }
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            return this.viewClass;
                        }
                        return this.viewClass;
                    }
                    return this.viewClass;
                }
                return this.viewClass;
            }
            return this.viewClass;
        }
        return this.viewClass;
    }

    @Override
    public ViewRole getClickableType(View view) {
        // SurfaceView (3) and TextureView (5) share the SURFACE role.
        ViewRole viewRole = ViewRole.SURFACE;
        switch (this.type) {
            case 2:
                return ViewRole.WEB_VIEW;
            case 3:
                return viewRole;
            case 4:
                return ViewRole.MAP;
            case 5:
                return viewRole;
            default:
                // Types 0 and 1 and any value above 5 report BUTTON for a clickable view and null
                // otherwise, so a plain view gets no role.
                boolean isClickable = view.isClickable();
                if (isClickable) {
                    return ViewRole.BUTTON;
                }
                return null;
        }
    }

    @Override
    public boolean hasNoDrawable(View view) {
        // WebView and SurfaceView always count as having a drawable; other types ask
        // ViewSnapshotter.
        switch (this.type) {
            case 2:
                return false;
            case 3:
                return false;
            default:
                return super.hasNoDrawable(view);
        }
    }
}
