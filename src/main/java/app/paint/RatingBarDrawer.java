package app.paint;

import app.snapshot.types.Filter;
import app.util.ReflectionUtils;

/**
 * Handles the AppCompat rating bar, which is looked up by class name.
 */
public final class RatingBarDrawer extends SeekBarHandler {

    public final Filter<?> ratingBarKey;

    public RatingBarDrawer() {
        super(0);
        ratingBarKey = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatRatingBar");
    }

    @Override
    public final Filter<?> getViewClass() {
        return ratingBarKey;
    }
}
