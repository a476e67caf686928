// Stand-in for the session recorder SDK's lifecycle listener: every callback is a no-op until overridden.
package app.core

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface LifecycleCallbacks {
    fun onStart() {}
    fun onStop() {}
    fun onError(cause: Throwable) {}
    fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {}
    fun onFragmentDetached(fm: FragmentManager, f: Fragment) {}
    fun onActivityResumed(activity: Activity) {}
    fun onActivityDestroyed(activity: Activity) {}
}
