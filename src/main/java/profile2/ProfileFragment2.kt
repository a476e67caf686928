/*
 * Shows a name-entry layout, binds its required child views by hand and fails fast if any of them
 * is missing. Once the view exists, it observes the profile view model's data and message state,
 * asks the model for the user profile, and sends submit-button clicks to a click handler. The
 * binding is created in onCreateView, so progress toggles and onViewCreated work only after that
 * call has succeeded.
 */
package profile2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.base.ViewClickHandler
import app.binding.FragmentProfileBinding
import com.quameno.R
import com.quameno.business.domain.model.UserProfile
import com.quameno.framework.datasource.network.model.ProfileStateEvent
import com.quameno.framework.presentation.ui.profile.ProfileViewModel
import androidx.viewbinding.ViewBindings

class ProfileFragment2 : HiltBaseFragment() {

    /**
     * This is assigned only in onCreateView. hideProgress, showProgress or onViewCreated called
     * before then throw UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentProfileBinding

    val viewModel: ProfileViewModel by viewModels()

    @JvmField var profile: UserProfile?= null

    @JvmField var listener: ShareDialogListener? = null

    interface ShareDialogListener {
        fun onComplete()
    }

    /**
     * These toggles change only the progress bar's visibility; GONE also removes it from the
     * layout, unlike INVISIBLE.
     */
    fun hideProgress() {
        mBinding.progressBar.visibility = View.GONE
    }

     fun showProgress() {
        mBinding.progressBar.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with the fragment's own layoutInflater rather than the inflater
        // parameter, and is not attached to container.
        val view = layoutInflater.inflate(
            R.layout.fragment_dialog_name,
            container,
            false
        )
        // Look up each required child view, remembering which one is missing
        var id = R.id.errorMsg
        // Each lookup runs only when the previous one found its view, and id is updated before
        // each lookup.
        val errorMsg = ViewBindings.findChildViewById(view, R.id.errorMsg) as TextView?
        if (errorMsg != null) {
            id = R.id.fullNameEditText
            val fullNameEditText = ViewBindings.findChildViewById(view, R.id.fullNameEditText) as EditText?
            if (fullNameEditText != null) {
                id = R.id.fullNameText
                val fullNameText = ViewBindings.findChildViewById(view, R.id.fullNameText) as TextView?
                if (fullNameText != null) {
                    id = R.id.imageView
                    val imageView = ViewBindings.findChildViewById(view, R.id.imageView) as ImageView?
                    if (imageView != null) {
                        id = R.id.progressBar
                        val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                        if (progressBar != null) {
                            id = R.id.submitButton
                            val submitButton = ViewBindings.findChildViewById(view, R.id.submitButton) as Button?
                            if (submitButton != null) {
                                id = R.id.tv_pledge
                                val tvPledge = ViewBindings.findChildViewById(view, R.id.tv_pledge) as TextView?
                                if (tvPledge != null) {
                                    // This cast throws ClassCastException unless the root of the
                                    // layout is a RelativeLayout.
                                    val root = view as RelativeLayout
                                    mBinding = FragmentProfileBinding(
                                        root,
                                        errorMsg,
                                        fullNameEditText,
                                        fullNameText,
                                        imageView,
                                        progressBar,
                                        submitButton,
                                        tvPledge
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last view that was looked up. For example, if imageView is missing,
        // id was last set to R.id.imageView, so the message names that view even though the three
        // earlier lookups succeeded.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are bound to viewLifecycleOwner, so they stop receiving updates when this
        // view is destroyed and are registered again if the view is recreated. The second argument
        // is the only thing that differs between the two StateObserver instances.
        viewModel.dataState.observe(viewLifecycleOwner, StateObserver(this, 0)
        )
        viewModel.messageState.observe(viewLifecycleOwner, StateObserver(this, 1)
        )



        /**
         * request the user profile data
         */
        viewModel.setStateEvent(ProfileStateEvent.GetUserProfileData)


        // The handler receives the fragment itself, so it can reach mBinding and viewModel through
        // it.
        mBinding.submitButton.setOnClickListener(ViewClickHandler(this))
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
