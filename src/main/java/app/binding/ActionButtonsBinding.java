/*
 * Holds the view references for a data-bound layout with two buttons, a card, a close button and
 * an info image. The class is abstract, so an instance always comes from a subclass that calls
 * this constructor with views it has already found. variant is a class-wide constant of 0.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    /**
     * This is static, so it is shared by every instance and cannot differ between layouts. It gets
     * its value once, in the static initializer below.
     */
    public static final int variant;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final CardView card;

    public final ImageButton closeButton;

    public final ImageView info;

    static {
        variant = 0;
    }

    public ActionButtonsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button primaryButton,
            Button secondaryButton,
            ConstraintLayout constraintLayout,
            CardView card,
            ImageButton closeButton,
            ImageView info,
            RelativeLayout relativeLayout
    ) {
        // The base class has to be set up first. _localFieldCount tells it how many observable
        // fields the binding will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.closeButton = closeButton;
        this.info = info;
    }

}
