package app.ui.image

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.mikhaellopez.circularimageview.CircularImageView

/**
 * A ViewOutlineProvider which changes outline of a view so
 * that it forms a circle.
 * 
 * @param view the view referenced to form a circle
 */
class CircleOutlineProvider(
    private val view: CircularImageView
) : ViewOutlineProvider() {
    
    /**
     * {@inheritDoc}
     */
    override fun getOutline(view: View?, outline: Outline?) {
        // The oval is sized from the constructor's view, not the view argument, and starts at the
        // top-left corner.
        outline?.setOval(0, 0, this.view.circleSize, this.view.circleSize)
    }
}
