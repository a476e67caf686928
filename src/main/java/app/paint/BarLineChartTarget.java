/*
 * Passes 23 to the WidgetHandler constructor and matches a chart base class that is resolved by
 * name when the instance is built.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public class BarLineChartTarget extends WidgetHandler {
    public final KClass<?> viewClass;

    public BarLineChartTarget() {
        super(23);
        this.viewClass = ReflectionUtils.classForName("com.github.mikephil.charting.charts.BarLineChartBase");
    }

    @Override
    public KClass<?> getViewClass() {
        return this.viewClass;
    }
}
