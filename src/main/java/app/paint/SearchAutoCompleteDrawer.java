package app.paint;

import app.snapshot.types.Filter;
import app.util.ReflectionUtils;

/**
 * Handles SearchView's inner auto-complete field, which is looked up by class name.
 */
public final class SearchAutoCompleteDrawer extends AutoCompleteTextViewHandler {

    public final Filter<?> searchKey;

    public SearchAutoCompleteDrawer() {
        searchKey = ReflectionUtils.classForName("androidx.appcompat.widget.SearchView$SearchAutoComplete");
    }

    @Override
    public final Filter<?> getViewClass() {
        return searchKey;
    }
}
