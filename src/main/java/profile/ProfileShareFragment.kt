/*
 * Share screen fragment that inflates ShareLayoutBinding and makes sure shareText begins with a
 * localized prefix built from the stored user name. It wires five share views to
 * ShareBannerClickListener with indices 0 to 4.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics.UserPreferences
import app.binding.ShareLayoutBinding
import com.quameno.R

class ProfileShareFragment : Fragment() {

    @JvmField var shareText: String? = null
    /**
     * Set in onCreateView, so reading getBinding before that call throws.
     */
    lateinit var mBinding: ShareLayoutBinding
    val getBinding get() = mBinding
    val viewMap = mutableMapOf<Int, View>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ShareLayoutBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views cached for the old layout once it is destroyed.
        viewMap.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharePrefix = getString(R.string.share_str, UserPreferences.PreferenceKey.NAME.getString())
        // The prefix is added only when it is missing, so recreating the view does not repeat it.
        // With prefix "P" and text "x" the result is "Px", "Px" stays unchanged, and a null
        // shareText becomes "P".
        if (shareText?.startsWith(sharePrefix) != true) shareText = sharePrefix + shareText.orEmpty()
        getBinding.inviteButton.setOnClickListener(ShareBannerClickListener(this, 0))
        getBinding.fbIcon.setOnClickListener(ShareBannerClickListener(this, 1))
        getBinding.wpIcon.setOnClickListener(ShareBannerClickListener(this, 2))
        getBinding.instaIcon.setOnClickListener(ShareBannerClickListener(this, 3))
        getBinding.twitterIcon.setOnClickListener(ShareBannerClickListener(this, 4))
    }

}
