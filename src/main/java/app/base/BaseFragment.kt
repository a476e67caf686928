/*
 * Base for screen fragments that hands the fragment's Resources to ShareHelper before the
 * superclass onCreate runs, keeps the activity as context and clears a per-view cache when the
 * view is destroyed.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.View
import app.common.ShareHelper
import com.quameno.framework.presentation.ui.navigation.NavigationActivity

abstract class BaseFragment : BaseScreenFragment() {
    var mContext: Context? = null
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns null when there is no host activity or the host is not a NavigationActivity.
     */
    open fun getNavigationActivity(): NavigationActivity? {
        if (activity is NavigationActivity) {
            return (activity as NavigationActivity?)
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ShareHelper.setResources(resources)
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun clearViews() {
        viewCache.clear()
    }
}
