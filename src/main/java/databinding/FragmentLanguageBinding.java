/*
 * Holds the views of the language selection layout so callers reach them as fields. Every
 * reference is set once in the constructor and never reassigned, and getRoot hands back the
 * ConstraintLayout given there.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_language (LanguageFragment, which builds it from the looked-up views). */
public final class FragmentLanguageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The barriers are typed as plain View, so only View members are reachable through them.
     */
    public final View barrier1;

    public final View barrier2;

    public final TextView bengaliLang;

    public final TextView englishLang;

    public final TextView hindiLang;

    public final LinearLayout langCategories;

    public final TextView selectLangTitle;

    public FragmentLanguageBinding(ConstraintLayout rootView, View barrier1, View barrier2, TextView bengaliLang, TextView englishLang, TextView hindiLang, LinearLayout langCategories, TextView selectLangTitle) {
        this.rootView = rootView;
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.bengaliLang = bengaliLang;
        this.englishLang = englishLang;
        this.hindiLang = hindiLang;
        this.langCategories = langCategories;
        this.selectLangTitle = selectLangTitle;
    }

    /**
     * The ViewBinding root, the same layout passed to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
