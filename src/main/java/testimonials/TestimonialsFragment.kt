/*
 * Shows a single testimonial. onCreateView inflates the layout and wires its views into an
 * ImageSection binding by hand, and onViewCreated fills that binding from the first item of
 * mHomePageData. The data is read only in onViewCreated, so it has to be set before the view is
 * created. Missing data hides the whole section, and blank fields keep the visibility the layout
 * gives them.
 */
package testimonials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseFragment
import app.base.ViewClickHandler
import app.binding.ImageSection
import app.common.MediaHelper
import analytics.UserPreferences
import com.quameno.R
import com.quameno.business.domain.model.HomePageMappedData
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import de.hdodenhof.circleimageview.CircleImageView

class TestimonialsFragment : BaseFragment() {
    /**
     * Assign this before the view is created; if it is still null when onViewCreated runs, the
     * section is hidden.
     */
    var mHomePageData: HomePageMappedData? = null
    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ImageSection

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = layoutInflater.inflate(R.layout.fragment_testimonials, container, false)
        // Fails the same way a generated view binding does when a required view is missing
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
        // the root view is passed in fourth place as well as being the binding root.
        val binding1 = ImageSection(view as ConstraintLayout,
            findRequiredView<ImageView>(R.id.colonIv),
            findRequiredView<Button>(R.id.createAccountBtn),
            view,
            findRequiredView<TextView>(R.id.testimonialTitle),
            findRequiredView<TextView>(R.id.testimonialTv),
            findRequiredView<TextView>(R.id.userCity),
            findRequiredView<TextView>(R.id.userName),
            findRequiredView<CircleImageView>(R.id.userProfileIv))
        mBinding = binding1

        val view1 = mBinding.root
        return view1
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the section when there is no data or the item list is empty; otherwise only the
        // first item is shown.
        if(mHomePageData == null || mHomePageData?.sectionItem?.isEmpty() == true) {
            mBinding.testimonialLayout.visibility = View.GONE
        } else {
            val testimonialData = mHomePageData?.sectionItem!!.get(0)

            testimonialData.let {
                // Throws ClassCastException if the first item is not a SectionListNetworkEntity.
                val modelItem = testimonialData as SectionListNetworkEntity

                // Each text view is filled and made visible only when its value is non-empty;
                // otherwise it keeps its layout visibility.
                if(!modelItem.name.isNullOrEmpty()) {
                    mBinding.userName.text = modelItem.name
                    mBinding.userName.visibility = View.VISIBLE
                }

                if(!modelItem.location.isNullOrEmpty()) {
                    mBinding.userCity.text = modelItem.location
                    mBinding.userCity.visibility = View.VISIBLE
                }

                if(!modelItem.content.isNullOrEmpty()) {
                    mBinding.testimonialTv.text = modelItem.content
                    mBinding.testimonialTv.visibility = View.VISIBLE
                }


                // photoUrl is null when the item has no photo, and it is passed to the loader as
                // is.
                val photoUrl = modelItem.photo?.url
                MediaHelper.loadProfilePictureAlt(context, photoUrl, mBinding.userProfileIv)

                // The button is shown only while the stored logged-in flag is false.
                mBinding.createAccountBtn.visibility = if (!UserPreferences.PreferenceKey.IS_LOGGEDIN.getBoolean()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The click listener is set even when the button is hidden.
                mBinding.createAccountBtn.setOnClickListener(ViewClickHandler(this))
            }

        }
    }
}
