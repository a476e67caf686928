/*
 * Ties an integer viewType to one view class and tailors the snapshot behaviour for that type:
 * traversal mode, extra backgrounds, scroll offset, clickable role, and whether the view is
 * traversable. The class is resolved once at construction, and the result is nullable. Any number
 * outside 1..29, including 0, selects ConstraintLayout. Each override falls back to
 * ViewGroupMatcher for types it does not handle, so the numbers in every when must match the table
 * in viewClass.
 */
package app.paint

import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode

import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.CalendarView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.core.view.ScrollingView
import androidx.drawerlayout.widget.DrawerLayout
import app.snapshot.core.ViewGroupMatcher
import app.snapshot.core.ViewSnapshotter
import app.util.ReflectionUtils
import kotlin.reflect.KClass

//自定义特殊遍历
open class WidgetHandler(
    @JvmField val viewType:Int
) : ViewGroupMatcher() {

    @JvmField val viewClass: KClass<*>? = when(viewType){
        1-> ReflectionUtils.classForName("androidx.core.widget.NestedScrollView")
        2-> ReflectionUtils.classForName("androidx.appcompat.widget.ContentFrameLayout")
        3-> ReflectionUtils.classForName("androidx.appcompat.widget.Toolbar")
        4-> ReflectionUtils.classForName("androidx.appcompat.widget.ActionBarContextView")
        5-> ReflectionUtils.classForName("androidx.coordinatorlayout.widget.CoordinatorLayout")
        6-> ReflectionUtils.classForName("com.android.internal.widget.ViewPager")
        7-> ReflectionUtils.classForName("androidx.appcompat.widget.ActionBarOverlayLayout")
        8-> ReflectionUtils.classForName("com.google.android.material.internal.BaselineLayout")
        9-> ReflectionUtils.classForName("android.widget.DayPickerView")
        10-> ReflectionUtils.classForName("androidx.viewpager2.widget.ViewPager2")
        11-> Spinner::class
        12-> ReflectionUtils.classForName("com.android.internal.policy.DecorView")
        13-> ReflectionUtils.classForName("androidx.appcompat.widget.LinearLayoutCompat")
        14-> ReflectionUtils.classForName("androidx.viewpager.widget.ViewPager")
        15-> ReflectionUtils.classForName("com.google.android.material.bottomnavigation.BottomNavigationMenuView")
        16-> LinearLayout::class
        17-> ReflectionUtils.classForName("androidx.swiperefreshlayout.widget.SwipeRefreshLayout")
        18-> ListView::class
        19-> ReflectionUtils.classForName("androidx.compose.ui.platform.AndroidComposeView")
        20-> CalendarView::class
        21-> ReflectionUtils.classForName("androidx.drawerlayout.widget.DrawerLayout")
        22-> ReflectionUtils.classForName("android.widget.RadialTimePickerView")
        23-> ReflectionUtils.classForName("com.github.mikephil.charting.charts.BarChart")
        24-> ReflectionUtils.classForName("com.google.android.flexbox.FlexboxLayout")
        25-> RelativeLayout::class
        26-> ReflectionUtils.classForName("com.google.android.material.internal.FlowLayout")
        27-> FrameLayout::class
        28-> ReflectionUtils.classForName("androidx.core.view.ScrollingView")
        29-> ReflectionUtils.classForName("androidx.compose.ui.platform.ComposeView")
        else-> ReflectionUtils.classForName("androidx.constraintlayout.widget.ConstraintLayout")
    }

    override fun getViewClass(): KClass<*>? {
        return viewClass
    }

    // 编号与 viewClass 中的视图类型一致
    override fun getTraversalType(view: View): ViewSnapshotter.TraversalType {
        return when(viewType){
           // TRAVERSE applies to types 0 (ConstraintLayout), 1 (NestedScrollView), 2
           // (ContentFrameLayout), 5 (CoordinatorLayout), 15 (BottomNavigationMenuView) and 28
           // (ScrollingView). CANVAS applies to type 19 (AndroidComposeView), 22
           // (RadialTimePickerView) and 23 (BarChart).
           0, 1, 2, 5, 15, 28-> ViewSnapshotter.TraversalType.TRAVERSE
           19, 22, 23->ViewSnapshotter.TraversalType.CANVAS
            else-> super.getTraversalType(view)
        }
    }
    override fun addBackground(
        view: View,
        result: MutableList<SnapshotNode.SnapshotDrawable>
    ) {
       when(viewType){
            // Only the DrawerLayout type adds a scrim entry, and it does so after the inherited
            // backgrounds.
            21->{
                super.addBackground(view, result)
                if(view is DrawerLayout){
                    try {
                        // Reflection supplies the current scrim opacity. A missing field throws
                        // IllegalStateException, which the catch below prints, so the scrim is
                        // then left out.
                        val scrimOpacity= (ReflectionUtils.getFieldValue( view, "mScrimOpacity") as Float?)?:throw  IllegalStateException("Property 'mScrimOpacity' not found")
                        if(scrimOpacity>0.0f){
                            // The scrim is recorded only when both the child for gravity value 7
                            // and the child with no gravity are present; otherwise the method ends
                            // early and keeps only the inherited backgrounds.
                            val startDrawer=findChildByGravity(view, 7)
                            if (startDrawer==null) return
                            val endDrawer=findChildByGravity(view, Gravity.NO_GRAVITY)
                            if (endDrawer==null) return
                            val lp= startDrawer.layoutParams as DrawerLayout.LayoutParams
                            val scrimColor=(ReflectionUtils.getFieldValue( view, "mScrimColor") as Int?) ?: throw  IllegalStateException("Property 'mScrimColor' not found")
                            val color=scrimColor
                            // The colour's own alpha is scaled by the opacity: a colour alpha of
                            // 128 at opacity 0.5 gives about 0.251. hasAlpha is true only when the
                            // product is exactly 1.0, meaning colour alpha 255 at full opacity.
                            val alpha = (Color.alpha(color) / 255.0f) *scrimOpacity
                            val hasAlpha = alpha == 1.0f
                            // When the start drawer's resolved gravity includes LEFT, the scrim
                            // spans from that drawer's right edge to the other child's right edge.
                            // Otherwise, it spans from 0 to the drawer's left edge. In both cases
                            // it covers the full height.
                            val childRect =  if (Gravity.getAbsoluteGravity(
                                    lp.gravity, view.layoutDirection
                                ) and Gravity.LEFT == Gravity.LEFT) {
                                Rect(
                                    startDrawer.right,
                                    0,
                                    endDrawer.right,
                                    view.height
                                )
                            } else {
                                Rect(
                                    0,
                                    0,
                                    startDrawer.left,
                                    view.height
                                )
                            }
                            result += SnapshotNode.SnapshotDrawable(
                                color, alpha, 0, childRect, hasAlpha
                            )
                        }
                    }catch (e:java.lang.Exception){
                        e.printStackTrace()
                    }
                }
            }
          else->{
               super.addBackground(view, result)
          }
        }
    }


    override fun getScrollOffset(view: View): Point? {
        return when(viewType) {
            // For NestedScrollView and both ViewPager types, the offset is the view's scrollX and
            // scrollY.
            1, 6, 14 -> Point(view.scrollX, view.scrollY)
            // A ScrollingView reports its offset through its compute methods; when one of them
            // throws, or the view is not a ScrollingView, the inherited offset is used.
            28-> if (view is ScrollingView){
                try {
                    Point(view.computeHorizontalScrollOffset(), view.computeVerticalScrollOffset())
                }catch (e:Exception){
                    super.getScrollOffset(view)
                }
            } else super.getScrollOffset(view)
            else -> super.getScrollOffset(view)
        }
    }

    override fun getClickableType(view: View): SnapshotNode.ViewRole? {
        return when(viewType){
            // CalendarView always counts as a date picker. Every other type is a button only when
            // clickable and has no role otherwise.
            20-> SnapshotNode.ViewRole.DATE_PICKER
            else->if (view.isClickable) SnapshotNode.ViewRole.BUTTON else null
        }
    }
    override fun isTraversable(view: View): Boolean {
        return when(viewType){
             // Type 28 is the only type that reports false.
             28-> false
             else->true
        }
    }

    /**
     * Returns the first child, in index order, whose gravity equals the requested value or shares
     * any bit with it. For a request of 0, the AND is always 0, so only a child whose gravity is
     * exactly 0 matches.
     */
    open fun findChildByGravity(layout: DrawerLayout, gravity: Int): View? {
        val childCount = layout.childCount
        for (i in 0 until childCount) {
            val child = layout.getChildAt(i)
            // The cast throws for foreign LayoutParams; addBackground catches that.
            val childGravity = (child.layoutParams as DrawerLayout.LayoutParams).gravity
            val absGravity = childGravity
            if(gravity.equals(absGravity)||((absGravity and gravity)>0)){
                return child
            }
        }
        return null
    }
}
