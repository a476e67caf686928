/*
 * Holds the immutable data of a wireframe capture. A SnapshotNode describes one view: its bounds,
 * role, names, focus, scroll and alpha, two lists of SnapshotDrawable (drawables and foreground)
 * and its child nodes. copyWith$default builds a changed copy selected by a bit mask;
 * ViewGroupMatcher uses it to swap in only the children. Tree and Nodes have no members and only
 * scope the nested names.
 */
package app.snapshot.model;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/**
 * The wireframe capture model: one SnapshotNode per view, with the drawables seen in it.
 */
public final class Snapshot {

    public static final class Tree {

        public static final class Nodes {

            public static final class SnapshotNode {
                public final String description;
                public final String simpleName;
                public final Rect rect;
                public final ViewRole role;
                public final String className;
                public final FocusInfo focus;
                public final Point scroll;
                public final Float alpha;
                public final List<SnapshotDrawable> drawables;
                public final List<SnapshotDrawable> foreground;
                public final List<SnapshotNode> children;
                public final String identity;
                public final boolean isStatic;

                /**
                 * Stores each argument as given, without copying or null checks, so the Rects and
                 * lists are shared with the caller and later changes to them show in the node.
                 */
                public SnapshotNode(String description, String simpleName, Rect rect, ViewRole role, String className,
                                    FocusInfo focus, Point scroll, Float alpha, List<SnapshotDrawable> drawables,
                                    List<SnapshotDrawable> foreground, List<SnapshotNode> children, String identity,
                                    boolean isStatic) {
                    this.description = description;
                    this.simpleName = simpleName;
                    this.rect = rect;
                    this.role = role;
                    this.className = className;
                    this.focus = focus;
                    this.scroll = scroll;
                    this.alpha = alpha;
                    this.drawables = drawables;
                    this.foreground = foreground;
                    this.children = children;
                    this.identity = identity;
                    this.isStatic = isStatic;
                }

                /**
                 * A copy in which each field whose bit (1 for the first, 2 for the second ...) is
                 * set in mask keeps the node's value, and each other field takes the given one.
                 */
                public static SnapshotNode copyWith$default(SnapshotNode node, String description, String simpleName,
                                                            Rect rect, ViewRole role, String className, FocusInfo focus,
                                                            Point scroll, Float alpha, List<SnapshotDrawable> drawables,
                                                            List<SnapshotDrawable> foreground, List<SnapshotNode> children,
                                                            String identity, boolean isStatic, int mask) {
                    // Bit values follow declaration order: 1 is description, 2 is simpleName, up
                    // to 4096 for isStatic, so 8191 keeps all thirteen fields. ViewGroupMatcher
                    // passes 8191 & ~1024 = 7167, which clears only bit 1024. The copy therefore
                    // takes children from the argument and every other field from node. A mask of
                    // 0 takes every argument and ignores node.
                    return new SnapshotNode(
                            (mask & 1) != 0 ? node.description : description,
                            (mask & 2) != 0 ? node.simpleName : simpleName,
                            (mask & 4) != 0 ? node.rect : rect,
                            (mask & 8) != 0 ? node.role : role,
                            (mask & 16) != 0 ? node.className : className,
                            (mask & 32) != 0 ? node.focus : focus,
                            (mask & 64) != 0 ? node.scroll : scroll,
                            (mask & 128) != 0 ? node.alpha : alpha,
                            (mask & 256) != 0 ? node.drawables : drawables,
                            (mask & 512) != 0 ? node.foreground : foreground,
                            (mask & 1024) != 0 ? node.children : children,
                            (mask & 2048) != 0 ? node.identity : identity,
                            (mask & 4096) != 0 ? node.isStatic : isStatic);
                }

                /** One coloured shape seen in a view, in the capture's coordinates. */
                public static final class SnapshotDrawable {
                    /**
                     * As CollapsingLayoutHelper builds it, alpha is the colour's alpha byte over
                     * 255 (0x80 gives about 0.502), and isOpaque is true only when that alpha is
                     * exactly 1.
                     */
                    public final int color;
                    public final Float alpha;
                    /**
                     * CollapsingLayoutHelper leaves cornerRadius null for plain boxes, lines,
                     * paths, text and bitmaps. It is half the shorter side for ovals and circles,
                     * and the larger radius for round rects.
                     */
                    public final Integer cornerRadius;
                    public final Rect bounds;
                    public final boolean isOpaque;

                    public SnapshotDrawable(int color, Float alpha, Integer cornerRadius, Rect bounds, boolean isOpaque) {
                        this.color = color;
                        this.alpha = alpha;
                        this.cornerRadius = cornerRadius;
                        this.bounds = bounds;
                        this.isOpaque = isOpaque;
                    }
                }

                /** Whether the view had focus when captured. */
                public static final class FocusInfo {
                    /**
                     * hasFocus is a boxed Boolean and may be null; both fields are stored as
                     * given.
                     */
                    public final Boolean hasFocus;
                    public final Rect focusRect;

                    public FocusInfo(Boolean hasFocus, Rect focusRect) {
                        this.hasFocus = hasFocus;
                        this.focusRect = focusRect;
                    }
                }

                /** What a view is to the user, where a snapshotter can tell. */
                public enum ViewRole {
                    BUTTON, TEXT, IMAGE, DATE_PICKER, TIME_PICKER, TAP_BAR, MAP, SURFACE, WEB_VIEW, VIDEO, PROGRESS,
                    SPINNING_WHEEL
                }
            }
        }
    }
}
