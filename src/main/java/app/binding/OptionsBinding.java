/*
 * One view-binding class that covers several layouts, picked by variant from 2 to 6 according to
 * the constructor used. root, primaryIcon, secondaryIcon and footer are Object fields whose types
 * change with the variant, so readers must check variant before casting them. getRoot returns the
 * RelativeLayout root for variant 2 and casts to ConstraintLayout for any other value. inflate is
 * the one factory here, and it always yields variant 2 with a MainLayoutBinding from
 * bindShareOptions nested as footer.
 */
package app.binding;

import com.quameno.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class OptionsBinding implements ViewBinding {

    // Selects which of the wrapped layouts this instance holds (2 to 6).
    public final int variant;

    /**
     * Holds a RelativeLayout for variant 2 and a ConstraintLayout for variants 3 to 6.
     */
    public final Object root;

    /**
     * Holds an ImageView for variants 2 and 5, a Button for 3, a CardView for 4 and a
     * ConstraintLayout for 6.
     */
    public final Object primaryIcon;

    /**
     * Holds an ImageView for variants 2, 3, 4 and 6, and a TextView for variant 5.
     */
    public final Object secondaryIcon;

    /**
     * Holds a MainLayoutBinding (a binding, not a view) for variant 2. It holds an ImageView for
     * 3, a ConstraintLayout for 4, a RadioGroup for 5 and a FrameLayout for 6.
     */
    public final Object footer;

    /**
     * For variant 2, footer must be read as a MainLayoutBinding. Its own variant, 7 when built by
     * bindShareOptions, decides how its fields are cast.
     */
    public OptionsBinding(RelativeLayout root, ImageView primaryIcon, ImageView secondaryIcon, MainLayoutBinding footer) {
        variant = 2;
        this.root = root;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.footer = footer;
    }

    /**
     * Variant 2 is the only case that returns root directly. Every other value is returned through
     * getRootLayout as a ConstraintLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return (RelativeLayout) root;
            case 3:
                return getRootLayout();
            case 4:
                return getRootLayout();
            case 5:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Throws a ClassCastException for variant 2, whose root is a RelativeLayout. Use getRoot when
     * the variant is not known.
     */
    public ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * The parameter order does not follow the field order. The CardView, passed last, becomes
     * primaryIcon, and the ImageView becomes secondaryIcon.
     */
    public OptionsBinding(ConstraintLayout root, ImageView imageView, ConstraintLayout constraintLayout, CardView cardView) {
        variant = 4;
        this.root = root;
        this.secondaryIcon = imageView;
        this.footer = constraintLayout;
        this.primaryIcon = cardView;
    }

    /**
     * Variant 3 stores a Button as primaryIcon and a second ImageView as footer.
     */
    public OptionsBinding(ConstraintLayout root, Button button, ImageView imageView, ImageView imageView2) {
        variant = 3;
        this.root = root;
        this.primaryIcon = button;
        this.secondaryIcon = imageView;
        this.footer = imageView2;
    }

    /**
     * Variant 5 stores a TextView as secondaryIcon and a RadioGroup as footer, so neither should
     * be cast to ImageView.
     */
    public OptionsBinding(ConstraintLayout root, ImageView imageView, TextView textView, RadioGroup radioGroup) {
        variant = 5;
        this.root = root;
        this.primaryIcon = imageView;
        this.secondaryIcon = textView;
        this.footer = radioGroup;
    }

    /**
     * Variant 6 stores a ConstraintLayout as primaryIcon and a FrameLayout as footer.
     */
    public OptionsBinding(ConstraintLayout root, ConstraintLayout constraintLayout, ImageView imageView, FrameLayout frameLayout) {
        variant = 6;
        this.root = root;
        this.primaryIcon = constraintLayout;
        this.secondaryIcon = imageView;
        this.footer = frameLayout;
    }


    /**
     * Inflates fragment_pledge_certificate (variant 2): the certificate image is secondaryIcon and
     * the download/share row is footer.
     */
    public static OptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand. parent is still used to build
        // layout params, and with attachToParent true a null parent fails at addView.
        View view = inflater.inflate(R.layout.fragment_pledge_certificate, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The findViewById results are not null-checked, so a missing certificateTitle or
        // certificateImage leaves a null field. The root must be a RelativeLayout.
        // certificateActions must be a ConstraintLayout containing downloadIv, shareRl and
        // whatsappIv, or bindShareOptions throws.
        return new OptionsBinding((RelativeLayout) view, view.findViewById(R.id.certificateTitle),
                view.findViewById(R.id.certificateImage),
                MainLayoutBinding.bindShareOptions(view.findViewById(R.id.certificateActions)));
    }
}
