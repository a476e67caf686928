/*
 * Reuses BarChartHandler unchanged for a horizontal bar chart view class, which is resolved from
 * its qualified name once in the constructor.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class HorizontalBarChartDrawer extends BarChartHandler {

    public final KClass<?> barChartKey;

    public HorizontalBarChartDrawer() {
        barChartKey = ReflectionUtils.classForName("com.github.mikephil.charting.charts.HorizontalBarChart");
    }

    @Override
    public final KClass<?> getViewClass() {
        return barChartKey;
    }
}
