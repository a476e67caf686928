/*
 * Pager adapter that serves pages from two parallel public lists that callers fill, with each
 * title paired by index to its fragment. The manager passed in must not be null, or the !! throws.
 */
package app.referral

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ReferralPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!, 1) {

    public val fragments = arrayListOf<Fragment>()
    public val titles = ArrayList<String>()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // titles needs at least as many entries as fragments, or this index throws.
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
