/*
 * Narrows ListViewMatcher to a MenuDropDownListView class chosen by variant2: 1 selects the
 * framework class and any other value the androidx one. The base is always built as variant 1, but
 * getViewClass returns only the menu class.
 */
package app.paint;

import app.util.ReflectionUtils;

import kotlin.reflect.KClass;

/**
 * Matcher for {@code MenuPopupWindow$MenuDropDownListView}: the framework class for
 * variant 1, the androidx class otherwise.
 */
public final class MenuListViewMatcher extends ListViewMatcher {

    public final int variant2;
    public MenuListViewMatcher(int variant2) {
        super(1);
        this.variant2 = variant2;
        if (variant2 == 1) {
            menuListViewClass = ReflectionUtils.classForName("android.widget.MenuPopupWindow$MenuDropDownListView");
        } else {
            menuListViewClass = ReflectionUtils.classForName("androidx.appcompat.widget.MenuPopupWindow$MenuDropDownListView");
        }
    }

    public final KClass<?> menuListViewClass;

    @Override
    public final KClass<?> getViewClass() {
        return menuListViewClass;
    }
}
