/*
 * Snapshot handler for TabLayout. It matches the TabLayout class, tags matched views with the
 * TAP_BAR role, and extends the inherited background list with each tab's base background
 * drawable. That drawable is read through reflection and turned into a description by
 * DrawableColorSampler.
 */
package app.paint

import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import app.util.ReflectionUtils
import com.google.android.material.tabs.TabLayout
import kotlin.reflect.KClass

class TabLayoutHandler() : ScrollableViewProbe(1) {

    @JvmField val tabViewClass: KClass<*>? =ReflectionUtils.classForName("com.google.android.material.tabs.TabLayout")

    override fun addBackground(
        view: View,
        result: MutableList<SnapshotNode.SnapshotDrawable>
    ) {
        // The inherited backgrounds are added first, so tab drawables come after them in result.
        super.addBackground(view, result)
        if (view !is TabLayout){
            return
        }
        try {
            // Takes the first child as the container of the tabs; a failing cast or reflection
            // error is caught below and printed, so the snapshot goes on without tab backgrounds.
            val childAt=  view.getChildAt(0) as ViewGroup
            childAt.iterator().forEach {
                if (it is TabLayout.TabView) {
                    // A tab without a drawable, or whose drawable cannot be described, is skipped;
                    // return@forEach moves on to the next tab.
                    val backgroundDrawable=ReflectionUtils.getFieldValue(it, "baseBackgroundDrawable") as Drawable?
                        ?: return@forEach
                    val description= DrawableColorSampler.describeDrawable(backgroundDrawable)?:return@forEach
                    ReflectionUtils.addIfNotNull(result, description)
                }
            }
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
    }

    override fun getViewClass(): KClass<*>? {
        return  tabViewClass
    }

    override fun getClickableType(view: View): SnapshotNode.ViewRole {
        return SnapshotNode.ViewRole.TAP_BAR
    }
}
