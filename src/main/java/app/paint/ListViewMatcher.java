/*
 * Registry entry for one of two appcompat list view classes, fixed by variant at construction: 1
 * selects DropDownListView and any other value selects RecycleListView. The WidgetHandler base is
 * built with argument 18, and getViewClass returns the chosen class.
 */
package app.paint;

import app.util.ReflectionUtils;

import kotlin.reflect.KClass;

/**
 * Matches {@code androidx.appcompat.widget.DropDownListView} for variant 1 and
 * {@code androidx.appcompat.app.AlertController$RecycleListView} otherwise.
 */
public class ListViewMatcher extends WidgetHandler {

    public final int variant;
    public ListViewMatcher(int variant) {
        super(18);
        this.variant = variant;
        if (variant == 1) {
            listViewClass = ReflectionUtils.classForName("androidx.appcompat.widget.DropDownListView");
        } else {
            listViewClass = ReflectionUtils.classForName("androidx.appcompat.app.AlertController$RecycleListView");
        }
    }

    public final KClass<?> listViewClass;

    @Override
    public KClass<?> getViewClass() {
        return listViewClass;
    }
}
