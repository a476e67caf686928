package app.paint

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import app.util.ReflectionUtils
import com.google.android.material.tabs.TabLayout
import kotlin.reflect.KClass

class TabLayoutHandler() : ScrollableViewProbe(1) {

    @JvmField val tabViewClass: KClass<*> =ReflectionUtils.classForName("com.google.android.material.tabs.TabLayout")

    override fun collectTabBackgrounds(
        view: View,
        result: MutableList<NodeTypes.SnapshotNode.SnapshotDrawable>
    ) {
        // The superclass entries come first and are kept even if tab scanning fails.
        super.collectTabBackgrounds(view, result)
        if (view !is TabLayout){
            return
        }
        try {
            // This assumes the first child is the tab strip; a failed cast is caught below, and
            // entries appended before a failure stay in the result.
            val childAt=  view.getChildAt(0) as ViewGroup
            childAt.iterator().forEach {
                if (it is TabLayout.TabView) {
                    // Tabs without this field value, or whose drawable cannot be described, are
                    // skipped rather than aborting the loop.
                    val backgroundDrawable=ReflectionUtils.getFieldValue(it, "baseBackgroundDrawable") as Drawable?
                        ?: return@forEach
                    val description= describeDrawable(backgroundDrawable)?:return@forEach
                    ReflectionUtils.addIfNotNull(result, description)
                }
            }
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
    }

    override fun getViewClass(): KClass<*> {
        return  tabViewClass
    }

    override fun getRole(view: View): NodeTypes.SnapshotNode.ViewRole {
        return NodeTypes.SnapshotNode.ViewRole.TAP_BAR
    }
}
