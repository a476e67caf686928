/*
 * Reuses AutoCompleteTextViewHandler for the search view's nested auto-complete text field, whose
 * class is looked up by its binary name.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class SearchAutoCompleteDrawer extends AutoCompleteTextViewHandler {

    public final KClass<?> searchKey;

    public SearchAutoCompleteDrawer() {
        searchKey = ReflectionUtils.classForName("androidx.appcompat.widget.SearchView$SearchAutoComplete");
    }

    @Override
    public final KClass<?> getViewClass() {
        return searchKey;
    }
}
