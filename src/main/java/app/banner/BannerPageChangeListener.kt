/*
 * Marks the dot that matches each page the banner pager selects, when the container is a
 * DotsIndicator.
 */
package app.banner

import androidx.viewpager2.widget.ViewPager2

class BannerPageChangeListener(private val fragment: BannerFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        (fragment.mBinding.container as? com.quameno.framework.util.DotsIndicator)?.setDotSelection(position)

    }
}
