/*
 * On each page selection, stores the position as the "Page" property through the application
 * class, then asks the activity to update its indicators for that position.
 */
package app.onboarding

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.quameno.QuameNoApplication
import com.quameno.framework.presentation.onbording.MainActivity

class OnboardingPageListener(private val activity: MainActivity) : OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        QuameNoApplication.setProperty("Page", "" + position)
        activity.updateIndicators(position)
    }
}
