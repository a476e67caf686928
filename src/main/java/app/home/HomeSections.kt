/*
 * Turns a home page result into section fragments and commits them into the host fragment's child
 * frames. mapPage pairs each gallery entry with the sections list at the same index,
 * sectionFragment picks a fragment class from the entry's section type, and frameOf picks a fixed
 * container id for it. showHome puts each section in its fixed frame. showHomeFeed puts banners in
 * the banner frame and every other type into a FrameLayout found or created by tag, then adds the
 * chip filter and the feed when they are missing. Both return early for a detached fragment and
 * commit allowing state loss.
 */
package app.home

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.banner.BannerFragment
import app.greeting.GreetingFragment
import app.mediaplayer.hilt.RingtoneFragment
import app.referral.ReferralCodeFragment
import app.share.TrendingFragment
import app.ui.base.WhatsAppFragment
import app.result.Result2
import app.ui.feed.FeedFilterFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quameno.R
import com.quameno.business.domain.model.HomePageData
import com.quameno.business.domain.model.HomePageMappedData
import com.quameno.framework.datasource.network.model.GalleryDataNetworkEntity
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.presentation.ui.home.HomeFragment
import testimonials.TestimonialsFragment
import ui.manifesto.ManifestoFragment
import winner.WinnerFragment

/**
 * Turns a home page result into the home's section fragments: one HomePageMappedData per gallery
 * entry (its settings with the sections at the same index), each put into the frame of its
 * section type.
 */
object HomeSections {

    /** Explore (and any page HomeFragment asks for itself): each section in its own frame. */
    fun showHome(fragment: HomeFragment, value: Any?) {
        // A result can arrive after the fragment has left its activity or lost its view; its child
        // manager and frames are then unusable, so the result is dropped.
        if (!fragment.isAdded || fragment.view == null) return
        when (value) {
            is Result2.Success<*> -> {
                // Data that is not HomePageData maps to an empty list, which hides the content two
                // lines below.
                val items = mapPage(value.data as? HomePageData)
                fragment.pageItems = items
                fragment.setContentVisible(items.isNotEmpty())
                // An entry with no fragment or no frame is skipped. If a type appears twice, the
                // later transaction replaces the earlier fragment in the same container, so the
                // later entry is the one shown.
                items.forEach { item ->
                    val section = sectionFragment(item) ?: return@forEach
                    val frame = frameOf(item.galleryItem.sectionType) ?: return@forEach
                    replace(fragment.childFragmentManager, frame, section)
                }
                // The refer entry is kept as its result's JSON text: a string's text is the link.
                (value.data as? HomePageData)?.referral_code?.let { code ->
                    replace(fragment.childFragmentManager, R.id.referral_frag,
                        ReferralCodeFragment().apply { referralCode = code.removeSurrounding("\"") })
                }
            }
            is Result2.Error -> fragment.setContentVisible(false)
            else -> {}
        }
    }

    /** Logged-in home: banner on top, bucket chips, then the feed; other sections below the banner. */
    fun showHomeFeed(fragment: HomeFragment2, value: Any?) {
        if (!fragment.isAdded || fragment.view == null) return
        when (value) {
            is Result2.Success<*> -> {
                val data = value.data as? HomePageData
                fragment.showContent(true)
                // The home tab's outer HomeFragment shows its content once this page is in.
                (fragment.parentFragment as? HomeFragment)?.setContentVisible(true)
                mapPage(data).forEach { item ->
                    val section = sectionFragment(item) ?: return@forEach
                    if (section is BannerFragment) {
                        replace(fragment.childFragmentManager, R.id.banner_frag, section)
                    } else {
                        val tag = item.galleryItem.sectionType
                        // A type already seen reuses its tagged frame, so its new fragment
                        // replaces the old one. A new type gets a frame added through attachView.
                        var frame = fragment.mBinding.widgetShuffleView.findViewWithTag<FrameLayout>(tag)
                        if (frame == null) {
                            frame = FrameLayout(fragment.requireContext())
                            // replace addresses its container by id, so the frame needs one before
                            // the transaction. generateViewId keeps it from clashing with ids
                            // generated elsewhere.
                            frame.id = View.generateViewId()
                            frame.tag = tag
                            fragment.attachView(frame)
                        }
                        replace(fragment.childFragmentManager, frame.id, section)
                    }
                }
                // The chips and the feed are added only while their frames are empty, so a
                // repeated success result leaves the existing chip fragment and feed in place
                // instead of recreating them.
                if (fragment.childFragmentManager.findFragmentById(R.id.chip_frag) == null) {
                    val chips = FeedFilterFragment()
                    chips.buckets = data?.buckets
                    chips.listener = fragment
                    replace(fragment.childFragmentManager, R.id.chip_frag, chips)
                }
                if (fragment.childFragmentManager.findFragmentById(R.id.feed_frag) == null) {
                    fragment.loadFeed(fragment.query)
                }
            }
            is Result2.Error -> fragment.showContent(false)
            else -> {}
        }
    }

    /**
     * Null data gives an empty list. Example: with three gallery entries and two section lists,
     * index 2 has no sections and is dropped. Any index whose converted list is empty is dropped
     * as well, so the result is never longer than the shorter input.
     */
    fun mapPage(data: HomePageData?): ArrayList<HomePageMappedData> {
        val items = ArrayList<HomePageMappedData>()
        if (data == null) return items
        val gson = Gson()
        // The TypeToken keeps the generic element type, which Gson needs to build
        // SectionListNetworkEntity elements rather than plain maps.
        val sectionType = object : TypeToken<ArrayList<SectionListNetworkEntity>>() {}.type
        data.gallery.forEachIndexed { index, gallery ->
            val sections = data.sections.getOrNull(index) ?: return@forEachIndexed
            // The domain and network classes share their JSON names, so a round trip maps them.
            val galleryItem = gson.fromJson(gson.toJson(gallery.json), GalleryDataNetworkEntity::class.java)
            val sectionItem: ArrayList<SectionListNetworkEntity> = gson.fromJson(gson.toJson(sections), sectionType)
            if (sectionItem.isNotEmpty()) items.add(HomePageMappedData(galleryItem, sectionItem))
        }
        return items
    }

    /**
     * Any section type not listed yields null and the entry is left out. Each fragment is handed
     * the whole mapped item before it is committed.
     */
    private fun sectionFragment(item: HomePageMappedData): Fragment? =
        when (item.galleryItem.sectionType) {
            "is_banner" -> BannerFragment().apply { homePageData = item }
            "greetings" -> GreetingFragment().apply { mHomePageData = item }
            "trending" -> TrendingFragment().apply { mHomePageData = item }
            "whatsapp" -> WhatsAppFragment().apply { mHomePageData = item }
            "ringtones" -> RingtoneFragment().apply { mHomePageData = item }
            "manifesto" -> ManifestoFragment().apply { homeData = item }
            "testimonials" -> TestimonialsFragment().apply { mHomePageData = item }
            "winner" -> WinnerFragment().apply { mHomePageData = item }
            else -> null
        }

    /**
     * Containers for showHome's layout. This must cover the same types as sectionFragment, since
     * showHome shows an entry only when both return non-null.
     */
    private fun frameOf(sectionType: String): Int? =
        when (sectionType) {
            "is_banner" -> R.id.banner_frag
            "greetings" -> R.id.greeting_frag
            "trending" -> R.id.trending_frag
            "whatsapp" -> R.id.whatsapp_frag
            "ringtones" -> R.id.ringtone_frag
            "manifesto" -> R.id.banner_manifesto
            "testimonials" -> R.id.testimonials_frag
            "winner" -> R.id.leader_frag
            else -> null
        }

    /**
     * commitAllowingStateLoss lets a result that arrives after the host's state is saved commit
     * without throwing; such a transaction is not kept if that saved state is restored.
     */
    private fun replace(manager: FragmentManager, containerId: Int, fragment: Fragment) {
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }
}
