/*
 * Binds certificate images with share and download buttons, choosing the layout and the item count
 * from source. For the reward page, each certificate appears once. For other sources, the list
 * reports Integer.MAX_VALUE items, and positions wrap onto the certificates with a modulo.
 * onCreateViewHolder inflates one of two layouts and looks up its three required children by hand.
 * It builds a ShareViewHolder, or throws a NullPointerException naming the first missing child.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageSection
import app.binding.SummaryCardBinding
import app.binding.SummaryRowBinding
import app.common.MediaHelper
import app.sections.CertificateClickListener
import app.sections.ShareViewHolder
import app.util.CoreUtils
import com.quameno.R
import com.quameno.business.domain.model.CertificateItem
import androidx.viewbinding.ViewBindings

class CertificateAdapter(
    val certificates: ArrayList<CertificateItem>,
    val listener: ShareViewHolder.ShareListener,
    val source: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The reward page shows each certificate once; other sources with any certificates report
        // Integer.MAX_VALUE items so the list keeps scrolling.
        return if (source == "my_all_reward_page" || certificates.isEmpty()) {
            certificates.size
        } else {
            Integer.MAX_VALUE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val certificateHolder = holder as ShareViewHolder
        // The modulo maps the huge virtual position range onto real items. With 3 certificates,
        // position 7 gives 7 % 3 = 1. An empty list reports 0 items, so binding never reaches a
        // division by zero.
        val certificate = certificates[position % certificates.size]

        MediaHelper.loadImageQuietly(
            certificateHolder.itemView.context,
            certificate.certificate ?: "",
            certificateHolder.certificateImage
        )

        // The three share icons and the download icon each get their own listener with the same
        // holder and certificate, differing only in the codes 0 to 3.
        certificateHolder.whatsappIcon.setOnClickListener(
            CertificateClickListener(certificateHolder, certificate, 0)
        )
        certificateHolder.facebookIcon.setOnClickListener(
            CertificateClickListener(certificateHolder, certificate, 1)
        )
        certificateHolder.twitterIcon.setOnClickListener(
            CertificateClickListener(certificateHolder, certificate, 2)
        )

        // The share layout is hidden on every bind, so each item starts with it hidden whatever
        // state the reused holder was left in.
        CoreUtils.setVisible(certificateHolder.shareLayout, false)
        certificateHolder.downloadIcon.setOnClickListener(
            CertificateClickListener(certificateHolder, certificate, 3)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Id reported when a required child view is missing
        var missingId = R.id.socialViewCl
        // The reward page uses item_certificate_activity with a SummaryRowBinding and passes true
        // to the holder.
        if (source == "my_all_reward_page") {
            val view = inflater.inflate(R.layout.item_certificate_activity, parent, false)
            val bottomLayout = ViewBindings.findChildViewById<View>(view, R.id.bottomLayout) as ConstraintLayout?
            if (bottomLayout != null) {
                val certificateImage = ViewBindings.findChildViewById<View>(view, R.id.certificateImage) as ImageView?
                if (certificateImage != null) {
                    // If this lookup fails, missingId keeps its initial value socialViewCl, so the
                    // thrown message still names the right view.
                    val socialView = ViewBindings.findChildViewById<View>(view, R.id.socialViewCl)
                    if (socialView != null) {
                        val socialViewBinding = ImageSection.bind(socialView)
                        val root = view as ConstraintLayout
                        return ShareViewHolder(
                            SummaryRowBinding(root, bottomLayout, certificateImage, socialViewBinding),
                            true,
                            listener
                        )
                    }
                } else {
                    missingId = R.id.certificateImage
                }
            } else {
                missingId = R.id.bottomLayout
            }
            // This branch always returns or throws here and never falls through to the default
            // layout below.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }
        // All other sources use item_certificate with a SummaryCardBinding and pass false to the
        // holder.
        val view = inflater.inflate(R.layout.item_certificate, parent, false)
        val bottomLayout = ViewBindings.findChildViewById<View>(view, R.id.bottomLayout) as ConstraintLayout?
        if (bottomLayout != null) {
            val certificateImage = ViewBindings.findChildViewById<View>(view, R.id.certificateImage) as ImageView?
            if (certificateImage != null) {
                val socialView = ViewBindings.findChildViewById<View>(view, R.id.socialViewCl)
                if (socialView != null) {
                    val socialViewBinding = ImageSection.bind(socialView)
                    val root = view as ConstraintLayout
                    return ShareViewHolder(
                        SummaryCardBinding(root, bottomLayout, certificateImage, socialViewBinding),
                        false,
                        listener
                    )
                }
            } else {
                missingId = R.id.certificateImage
            }
        } else {
            missingId = R.id.bottomLayout
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
}
