package app.paint;

import app.snapshot.types.Filter;
import app.util.ReflectionUtils;

/**
 * Handles the chart library's horizontal bar chart, which is looked up by class name.
 */
public final class HorizontalBarChartDrawer extends BarChartHandler {

    public final Filter<?> barChartKey;

    public HorizontalBarChartDrawer() {
        barChartKey = ReflectionUtils.classForName("com.github.mikephil.charting.charts.HorizontalBarChart");
    }

    @Override
    public final Filter<?> getViewClass() {
        return barChartKey;
    }
}
