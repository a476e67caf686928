/*
 * Matches BarChart views, looked up by class name, and keeps every other snapshot step from
 * BarLineChartTarget.
 */
package app.paint;

import app.util.ReflectionUtils;
import kotlin.reflect.KClass;

public class BarChartHandler extends BarLineChartTarget {
    public final KClass<?> viewClass = ReflectionUtils.classForName("com.github.mikephil.charting.charts.BarChart");

    @Override
    public KClass<?> getViewClass() {
        return this.viewClass;
    }
}
