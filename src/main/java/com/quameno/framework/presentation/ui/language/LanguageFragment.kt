/*
 * Shows a dialog for picking the app language from Bengali, English and Hindi. onCreateView
 * inflates the layout and builds FragmentLanguageBinding by hand, failing fast if a required child
 * view is absent. onViewCreated reads the stored language, logs an analytics event and highlights
 * that option, which also writes the code back to preferences. It then attaches a
 * LanguageClickListener to each option with the indices 0, 1 and 2. changeLanguage applies a
 * locale to this fragment's resources, restarts NavigationActivity in a fresh task and closes the
 * dialog.
 */
package com.quameno.framework.presentation.ui.language

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import analytics.AnalyticsEvent
import app.common.AnalyticsHelper
import com.quameno.R
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import app.common.Analytics
import databinding.FragmentLanguageBinding
import listener.LanguageClickListener
import analytics.UserPreferences
import java.util.Locale

class LanguageFragment : DialogFragment() {

    private lateinit var mBinding: FragmentLanguageBinding

    companion object {
        /**
         * Used as the Bengali index; English and Hindi are given the literal indices 1 and 2.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * The new locale is written into this fragment's Resources configuration in place. An empty
     * code skips both the locale change and the restart, but the dialog is still dismissed.
     */
    fun changeLanguage(lang : String) {
        if (lang != "") {
            val locale = Locale(lang)
            val res = resources
            val dm = res.displayMetrics
            val conf = res.configuration
            conf.locale = locale
            res.updateConfiguration(conf, dm)

            val mainIntent= Intent(context, NavigationActivity::class.java)
            // NEW_TASK together with CLEAR_TASK finishes every activity in the current task and
            // makes NavigationActivity the new root. If context is null, nothing is started.
            mainIntent.flags=Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context?.startActivity(mainIntent)
        }
        dismiss()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This inflates with the fragment's own layoutInflater rather than the inflater parameter.
        val root = layoutInflater.inflate(R.layout.fragment_language, container, false)
        // id of the view checked last, reported if it is missing
        var missingId = R.id.barrier1
        // Children are looked up one at a time, and missingId is advanced just before each lookup.
        // The exception therefore names the first absent view: if only hindiLang is missing,
        // missingId is R.id.hindiLang when the chain falls through.
        val barrier1: View? = ViewBindings.findChildViewById(root, R.id.barrier1)
        if (barrier1 != null) {
            missingId = R.id.barrier2
            val barrier2: View? = ViewBindings.findChildViewById(root, R.id.barrier2)
            if (barrier2 != null) {
                missingId = R.id.bengaliLang
                val bengalilang: TextView? = ViewBindings.findChildViewById(root, R.id.bengaliLang)
                if (bengalilang != null) {
                    missingId = R.id.englishLang
                    val englishlang: TextView? = ViewBindings.findChildViewById(root, R.id.englishLang)
                    if (englishlang != null) {
                        missingId = R.id.hindiLang
                        val hindilang: TextView? = ViewBindings.findChildViewById(root, R.id.hindiLang)
                        if (hindilang != null) {
                            missingId = R.id.langCategories
                            val langCategories: LinearLayout? = ViewBindings.findChildViewById(root, R.id.langCategories)
                            if (langCategories != null) {
                                missingId = R.id.selectLangTitle
                                val selectLangTitle: TextView? = ViewBindings.findChildViewById(root, R.id.selectLangTitle)
                                if (selectLangTitle != null) {
                                    // The layout root must be a ConstraintLayout, otherwise this
                                    // cast throws.
                                    mBinding = FragmentLanguageBinding(
                                        root as ConstraintLayout,
                                        barrier1,
                                        barrier2,
                                        bengalilang,
                                        englishlang,
                                        hindilang,
                                        langCategories,
                                        selectLangTitle
                                    )
                                    return mBinding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form used in the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onStart() {
        super.onStart()
        // The transparent window background lets the layout's own drawable show, and
        // FLAG_DIM_BEHIND dims the screen under the dialog.
        dialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.getWindow()?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any stored value other than "be" or "en", including an unset or empty one, maps to "hi".
        // For example, a stored "fr" gives "hi": Hindi is highlighted and "hi" is saved back.
        val userPrev = if (UserPreferences.PreferenceKey.USER_LANG.getString() == "be") "be" else if (UserPreferences.PreferenceKey.USER_LANG.getString() == "en") "en" else "hi"
        if(userPrev == "be"){
            // This "language_click" event fires every time the dialog opens, for the current
            // language, not just on clicks. It carries the SDK level and a fixed app version
            // string.
            val data = AnalyticsEvent().put("lang", "bengali")
            AnalyticsHelper.addDeviceInfo(Build.VERSION.SDK_INT, data, "OS version", "app_version", "2.7.2")
            data.addAttribute("selected_language", "bengali")
            Analytics.appAnalytics.trackEvent("language_click",data)
            highlightBengali()
        }else if(userPrev == "en"){
            val data = AnalyticsEvent().put("lang", "english")
            AnalyticsHelper.addDeviceInfo(Build.VERSION.SDK_INT, data, "OS version", "app_version", "2.7.2")
            data.addAttribute("selected_language", "english")
            Analytics.appAnalytics.trackEvent("language_click",data)
            highlightEnglish()
        }else{
            val data = AnalyticsEvent().put("lang", "hindi")
            AnalyticsHelper.addDeviceInfo(Build.VERSION.SDK_INT, data, "OS version", "app_version", "2.7.2")
            data.addAttribute("selected_language", "hindi")
            Analytics.appAnalytics.trackEvent("language_click",data)
            highlightHindi()
        }

        // Listener indices are 0 for Bengali, 1 for English and 2 for Hindi.
        mBinding.bengaliLang.setOnClickListener(LanguageClickListener(this, DEFAULT_VALUE))
        mBinding.englishLang.setOnClickListener(LanguageClickListener(this, 1))
        mBinding.hindiLang.setOnClickListener(LanguageClickListener(this, 2))
    }

    /**
     * Each highlight function paints its option purple, clears the other two backgrounds, adds a
     * trailing check icon to that option only and persists its language code. Icons already set on
     * the other options are left as they are. Drawable failures are ignored so the preference is
     * still saved.
     */
    fun highlightHindi() {
        mBinding.hindiLang.background = resources.getDrawable(R.drawable.bg_light_purple, null)
        mBinding.bengaliLang.background = resources.getDrawable(android.R.color.transparent, null)
        mBinding.englishLang.background = resources.getDrawable(android.R.color.transparent, null)

        context?.let {
            try {
                mBinding.hindiLang.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(it, R.drawable.ic_check_circle), null)
            }catch (ex : Exception){

            }
        }
        UserPreferences.PreferenceKey.USER_LANG.putString("hi")
    }

    fun highlightEnglish() {

        // The theme-less getDrawable overload is used here, while the sibling calls pass a null
        // theme.
        mBinding.englishLang.background = resources.getDrawable(R.drawable.bg_light_purple)
        mBinding.bengaliLang.background = resources.getDrawable(android.R.color.transparent, null)
        mBinding.hindiLang.background = resources.getDrawable(android.R.color.transparent, null)

        context?.let {
            try {
                mBinding.englishLang.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(it, R.drawable.ic_check_circle), null)
            }catch (ex : Exception){

            }
        }
        UserPreferences.PreferenceKey.USER_LANG.putString("en")
    }

    fun highlightBengali() {
        mBinding.bengaliLang.background = resources.getDrawable(R.drawable.bg_light_purple, null)
        mBinding.englishLang.background = resources.getDrawable(android.R.color.transparent, null)
        mBinding.hindiLang.background = resources.getDrawable(android.R.color.transparent, null)

        context?.let {
            try {
                mBinding.bengaliLang.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(it, R.drawable.ic_check_circle), null)

            }catch (ex : Exception){

            }
        }

        // Bengali is stored as "be", the same code onViewCreated tests for.
        UserPreferences.PreferenceKey.USER_LANG.putString("be")
    }

}
