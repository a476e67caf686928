package listener

import android.view.View
import com.quameno.framework.presentation.ui.language.LanguageFragment

/**
 * A language row of LanguageFragment: 0 Bengali, 1 English, 2 Hindi. The row is highlighted (which
 * stores its code) and the app restarts in that language.
 */
class LanguageClickListener(private val fragment: LanguageFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                fragment.highlightBengali()
                fragment.changeLanguage("bn")
            }
            1 -> {
                fragment.highlightEnglish()
                fragment.changeLanguage("en")
            }
            else -> {
                fragment.highlightHindi()
                fragment.changeLanguage("hi")
            }
        }
    }
}
