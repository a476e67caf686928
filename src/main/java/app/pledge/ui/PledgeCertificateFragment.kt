/*
 * Shows the user's pledge certificate: when the view is created, it loads the pledge image into
 * the binding's icon with the user's bearer token, then wires the footer buttons. The primary and
 * secondary buttons each get a PledgeClickListener for this fragment, with indices 0 and 1, and
 * the trailing button is hidden.
 */
package app.pledge.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import analytics.UserPreferences
import app.binding.MainLayoutBinding
import app.network.BackendSettings
import app.binding.OptionsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.quameno.R
import com.quameno.framework.presentation.ui.pledge.PledgeViewModel

class PledgeCertificateFragment : HiltFragmentBase() {
    lateinit var mBinding: OptionsBinding
    val viewModel: PledgeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's own layoutInflater is used, and attachToRoot is false because the
        // fragment manager adds the returned root to the container.
        mBinding = OptionsBinding.inflate(layoutInflater, container, false)
        return mBinding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context
        val imageView: ImageView? = mBinding.secondaryIcon as ImageView?

        if (context != null && imageView != null) {
            try {
                // Glide must not start a request for a destroyed activity
                if (context !is Activity || !context.isDestroyed) {
                    // The pledge asset needs the user's token
                    val headers = LazyHeaders.Builder()
                        .addHeader("Authorization", "Bearer " + UserPreferences.PreferenceKey.TOKEN.getString())
                        .build()
                    val url = GlideUrl(BackendSettings.rebase("https://app.example/api/v3//asset/pledge?downloadable=0"), headers)
                    // thumbnail(0.1f) first shows a copy at a tenth of the full size, and the
                    // placeholder drawable covers both loading and failure.
                    Glide.with(context)
                        .load(url)
                        .placeholder(R.drawable.placeholder_bg)
                        .error(R.drawable.placeholder_bg)
                        .thumbnail(0.1f)
                        .into(imageView)
                }
            } catch (e: Exception) {
                // A failure to start the image load is only logged, and the footer buttons are
                // still set up below.
                e.printStackTrace()
            }
        }

        ((mBinding.footer as MainLayoutBinding).primary as View).setOnClickListener(
            PledgeClickListener(
                this,
                0
            )
        )

        ((mBinding.footer as MainLayoutBinding).trailing as View).visibility = View.GONE

        ((mBinding.footer as MainLayoutBinding).secondary as View).setOnClickListener(
            PledgeClickListener(
                this,
                1
            )
        )
    }

    companion object {
        const val ZERO = 0
    }
}
