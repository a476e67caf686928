/*
 * Builds a lookup once, when the class loads, so that a switch can branch on an
 * ImageView.ScaleType by a small case number.
 */
package app.ui.image;

import android.widget.ImageView;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class CircularImageViewScaleMap {
    // Maps each ImageView.ScaleType ordinal to a switch index.
    public static final int[] scaleTypeSwitchMap;

    static {
        int[] firstSwitchMap = new int[CircularImageView.GradientDirection.values().length];
        firstSwitchMap[0] = 1;
        firstSwitchMap[1] = 2;
        firstSwitchMap[2] = 3;
        firstSwitchMap[3] = 4;
        int[] secondSwitchMap = new int[CircularImageView.ShadowGravity.values().length];
        secondSwitchMap[0] = 1;
        secondSwitchMap[1] = 2;
        secondSwitchMap[2] = 3;
        secondSwitchMap[3] = 4;
        secondSwitchMap[4] = 5;
        // CENTER_CROP gives 1, CENTER_INSIDE 2 and FIT_CENTER 3. Every other scale type keeps the
        // array default 0 and so falls to a switch's default branch. Indexing by ordinal keeps the
        // map right whatever the enum's order.
        scaleTypeSwitchMap = new int[ImageView.ScaleType.values().length];
        scaleTypeSwitchMap[ImageView.ScaleType.CENTER_CROP.ordinal()] = 1;
        scaleTypeSwitchMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 2;
        scaleTypeSwitchMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 3;
    }
}
