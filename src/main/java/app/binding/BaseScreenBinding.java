/*
 * Holds six views of a data-binding screen as final fields, each set once in the constructor in
 * argument order; the first three constructor arguments go straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseScreenBinding
extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView pointsView;
    public final Button actionButton;

    /**
     * The int is the count of observed fields passed on to ViewDataBinding; the six views follow
     * as two images, three texts and a button.
     */
    public BaseScreenBinding(Object object, View view, int n, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, Button button) {
        super(object, view, n);
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.pointsView = textView3;
        this.actionButton = button;
    }
}
