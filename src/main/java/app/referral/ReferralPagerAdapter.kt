package app.referral

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.f0_2

/**
 * fm!! throws if no FragmentManager is passed.
 */
class ReferralPagerAdapter(fm: FragmentManager?) : f0_2(fm!!, 1) {

    public val fragments = arrayListOf<Fragment>()
    public val titles = ArrayList<String>()

    override fun c(): Int {
        return fragments.size
    }

    /**
     * titles needs an entry for every fragment position, or this lookup throws.
     */
    override fun d(position: Int): CharSequence? {
        return titles[position]
    }

}
