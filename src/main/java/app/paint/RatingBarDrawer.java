/*
 * Applies SeekBarHandler, built with argument 0, to the AppCompat rating bar class, which is
 * resolved by name in the constructor.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class RatingBarDrawer extends SeekBarHandler {

    public final KClass<?> ratingBarKey;

    public RatingBarDrawer() {
        super(0);
        ratingBarKey = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatRatingBar");
    }

    @Override
    public final KClass<?> getViewClass() {
        return ratingBarKey;
    }
}
