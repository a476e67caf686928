/*
 * Turns one View into a Snapshot node holding its bounds, role, focus, scroll offset, alpha and
 * descriptions of the drawables it shows. A plain View has only its background and foreground
 * described, scaled, shifted into the view rectangle and cut to the clip. Any subclass is instead
 * drawn into a recording canvas, and the drawables it captures are kept where they meet the clip.
 * The recording canvas and scratch rectangle are static and shared by every capture, so each
 * capture restores the canvas and empties its drawable list.
 */
package app.snapshot.core;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import app.paint.CollapsingLayoutHelper;
import app.paint.CoroutineUtilsKt;
import app.paint.DrawableColorSampler;
import app.paint.PorterDuffModes;

import kotlin.jvm.internal.Reflection;

import app.snapshot.model.Snapshot;
import kotlin.reflect.KClass;

import app.util.ReflectionUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public class ViewSnapshotter {

  public static final Rect scratchRect;
  public static CollapsingLayoutHelper recordingCanvas;

  static {
    new PorterDuffModes(); // created only to load the shared transfer modes
    CollapsingLayoutHelper canvas = new CollapsingLayoutHelper();
    scratchRect = new Rect();
    recordingCanvas = canvas;
  }

  public enum TraversalType {
    /**
     *  Skip internal traversal, rely only on foreground and background
     */
    TRAVERSE,

    /** Traverse the view hierarchy using {@link View#draw(Canvas)} */
    CANVAS
  }

  public final KClass<?> viewClass = Reflection.getOrCreateKotlinClass(View.class);

  /**
   * Rect.intersect trims each kept drawable's bounds in place, first to rect and then to clip;
   * bounds (0,0,50,50) with rect (10,10,40,40) and clip (20,0,100,100) become (10,10,40,40), then
   * (20,10,40,40). A drawable that misses either rectangle is removed.
   */
  public final void removeOutsideClip(
      List<Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable> skeletons, Rect rect, Rect clip) {

    Iterator<Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable> iterator = skeletons.iterator();

    while (iterator.hasNext()) {
      Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable drawable = iterator.next();
      Rect bounds = drawable.bounds;
      if (!bounds.intersect(rect)) {
        iterator.remove();
        continue;
      }
      if (!bounds.intersect(clip)) {
        iterator.remove();
      }
    }
  }

  /**
   * Bounds are scaled by the factor times the view's own scale, then moved by the rectangle's
   * top-left, so the shift itself is not scaled; with rect.left 100, a drawable scaled to left 5
   * ends at left 105.
   */
  public final void offsetSkeleton(
      List<Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable> skeletons,
      View view,
      Rect rect,
      float f,
      float f2) {
    float scaleXU = f * view.getScaleX();
    float scaleYU = f2 * view.getScaleY();

    for (Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable drawable : skeletons) {
      int l = rect.left;
      int t = rect.top;

      Intrinsics.checkNotNullParameter(drawable, "skeleton");
      CoroutineUtilsKt.scaleRect(drawable.bounds, scaleXU, scaleYU);
      drawable.bounds.offset(l, t);
    }
  }

  public Snapshot.Tree.Nodes.SnapshotNode captureView(
      View view,
      Rect rect,
      Rect rect2,
      float f,
      float f2,
      Function5<? super View, ? super Rect, ? super Rect, ? super Float, ? super Float, Snapshot.Tree.Nodes.SnapshotNode> transformMatrix,
      Function1<? super KClass<? extends Object>, ? extends Snapshot.Tree.Nodes.SnapshotNode.ViewRole> sideEffect) {
    Intrinsics.checkNotNullParameter(rect, "viewRect");
    Intrinsics.checkNotNullParameter(rect2, "clipRect");
    List<Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable> background = new ArrayList(8);
    List<Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable> foreground = new ArrayList(2);

    // Ordinal 0 is TRAVERSE and 1 is CANVAS, in the enum's declaration order.
    switch (getTraversalType(view).ordinal()) {
      case 0:
        addBackground(view, background);
        addForeground(view, foreground);

        offsetSkeleton(background, view, rect, f, f2);
        offsetSkeleton(foreground, view, rect, f, f2);

        removeOutsideClip(background, rect, rect2);
        removeOutsideClip(foreground, rect, rect2);
        break;
      case 1:
        // A view waiting for layout is not drawn, so its node gets no drawables and the counters
        // stay untouched.
        if (view.isLayoutRequested()) {
          break;
        }
        // maxLevel is read first so that, after the capture, it can be set to its old value plus
        // the number of drawables kept.
        CoroutineUtilsKt.minLevel++;
        int max = CoroutineUtilsKt.maxLevel;
        // The elapsed nanoseconds are added to scaleFactor in the finally block, so they are
        // counted even when the draw throws; maxLevel is not updated in that case.
        long mono = System.nanoTime();
        try {
          if (Rect.intersects(rect, rect2)) {
            Rect scratchRect = ViewSnapshotter.scratchRect;
            // Moves the view rectangle to the origin, e.g. (100,200,150,260) becomes (0,0,50,60),
            // to match the canvas after it is translated by the rectangle's top-left.
            scratchRect.set(rect);
            scratchRect.offset(-rect.left, -rect.top);

            // The finally block below restores this state, so the translate, scale and clip never
            // carry into the next capture, even after an exception.
            int save = recordingCanvas.saveState();

            CollapsingLayoutHelper canvas = recordingCanvas;
            int deltaX = rect.left;
            int deltaY = rect.top;

            Intrinsics.checkNotNullParameter(canvas, "<this>");

            canvas.translate(deltaX, deltaY);
            recordingCanvas.scale(f * view.getScaleX(), f2 * view.getScaleY());
            recordingCanvas.clipRect(scratchRect);

            try {
              view.draw(recordingCanvas);
            } catch (RuntimeException e) {
              // A draw that throws leaves its drawables behind, which must not reach the next capture.
              recordingCanvas.drawables.clear();
              throw e;
            } finally {
              recordingCanvas.restore(save);
            }

            ArrayList<Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable> list =
                recordingCanvas.drawables;
            for (Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable drawable : list) {
              // intersect also trims each kept drawable to the clip. Only the background list is
              // filled on this path; the foreground list stays empty.
              if (drawable.bounds.intersect(rect2)) {
                ReflectionUtils.addIfNotNull(background, drawable);
              }
            }
            recordingCanvas.drawables.clear();
          }
        } finally {
          long diff = System.nanoTime() - mono;
          CoroutineUtilsKt.scaleFactor += (float) diff;
        }
        CoroutineUtilsKt.maxLevel = max + background.size();
        break;
    }

    Boolean hasFocus = view.hasFocus();
    Snapshot.Tree.Nodes.SnapshotNode.FocusInfo focusInfo = new Snapshot.Tree.Nodes.SnapshotNode.FocusInfo(hasFocus, null);
    String description = app.lazy.CoroutineUtilsKt.describeView(view);
    String className = view.getClass().getSimpleName();
    @Nullable Snapshot.Tree.Nodes.SnapshotNode.ViewRole role = getClickableType(view);
    String classPath = view.getClass().getName();
    // The node gets focusInfo only when the view has focus; otherwise it gets null.
    @Nullable Snapshot.Tree.Nodes.SnapshotNode.FocusInfo focus =
        Intrinsics.areEqual(hasFocus, Boolean.TRUE) ? focusInfo : null;
    Point scroll = getScrollOffset(view);
    Float alpha = view.getAlpha();

    return new Snapshot.Tree.Nodes.SnapshotNode(
        description,
        className,
        rect,
        role,
        classPath,
        focus,
        scroll,
        alpha,
        CollectionsKt.toList(background),
        CollectionsKt.toList(foreground),
        null,
        CoroutineUtilsKt.toStringWithIdentity(view),
        hasNoDrawable(view));
  }

  /**
   * Returns the scroll position for a view that is a scroll container or can scroll in any
   * direction, and null otherwise; a non-container that can scroll down with scrollY 40 yields
   * (scrollX, 40).
   */
  public @Nullable Point getScrollOffset(View view) {
    Intrinsics.checkNotNullParameter(view, "view");

    boolean result = false;

    if (view.isScrollContainer()) {
      result = true;
    } else if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
      result = true;
    } else if (view.canScrollHorizontally(1) || view.canScrollHorizontally(-1)) {
      result = true;
    }
    if (!result) {
      return null;
    }
    return new Point(view.getScrollX(), view.getScrollY());
  }

  /**
   * True when the background is absent or static and the foreground is absent or static; a
   * non-static background returns false before the foreground is checked.
   */
  public boolean hasNoDrawable(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    Drawable background = view.getBackground();
    if (background == null ? false : !DrawableColorSampler.isStaticDrawable(background)) {
      return false;
    }
    Drawable fg = app.lazy.CoroutineUtilsKt.getForegroundCompat(view);
    if (fg == null) {
      return true;
    }
    return DrawableColorSampler.isStaticDrawable(fg);
  }

  /**
   * Compares exact classes, so only a view whose class is View itself is TRAVERSE; a TextView or
   * any other subclass is drawn through the canvas.
   */
  public TraversalType getTraversalType(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    if (Intrinsics.areEqual(
        Reflection.getOrCreateKotlinClass(view.getClass()), // specific class
        Reflection.getOrCreateKotlinClass(View.class) // parent type
        )) {
      return TraversalType.TRAVERSE;
    }
    return TraversalType.CANVAS;
  }

  public void addForeground(View view, List<Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable> result) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(result, "result");

    Drawable fg = app.lazy.CoroutineUtilsKt.getForegroundCompat(view);
    ReflectionUtils.addIfNotNull(result, fg == null ? null : DrawableColorSampler.describeDrawable(fg));
  }

  public KClass<?> getViewClass() {
    return viewClass;
  }

  public void addBackground(View view, List<Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable> result) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(result, "result");

    Drawable bg = view.getBackground();
    Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable sd = null;
    if (bg != null) {
      sd = DrawableColorSampler.describeDrawable(bg);
    }
    ReflectionUtils.addIfNotNull(result, sd);
  }

  public Snapshot.Tree.Nodes.SnapshotNode.ViewRole getClickableType(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    return view.isClickable() ? Snapshot.Tree.Nodes.SnapshotNode.ViewRole.BUTTON : null;
  }
}
