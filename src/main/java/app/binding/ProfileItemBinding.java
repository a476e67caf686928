/*
 * View-binding holder for two profile-row layouts, variant 0 or 1 by constructor. The typed fields
 * keep their declared types in both variants. ct, image and icon are Object fields whose view type
 * depends on the variant. getRoot and getRootLayout both return root whatever the variant.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileItemBinding implements ViewBinding {

    // Selects which of the wrapped layouts this instance holds (0 or 1).
    public final int variant;

    /**
     * The same ConstraintLayout type in both variants, so getRootLayout needs no cast.
     */
    public final ConstraintLayout root;

    public final TextView profileLabel;

    /**
     * Holds a LinearLayout in variant 0 and a ProgressBar in variant 1.
     */
    public final Object ct;

    public final TextView profileValue;

    public final ConstraintLayout check;

    public final TextView title;

    /**
     * Holds an ImageSection in variant 0 and a CircleImageView in variant 1.
     */
    public final Object image;

    public final TextView subtitle;

    public final ImageView pdfIv;

    /**
     * Holds an ImageView in variant 0 and a TextView in variant 1, so casting it to ImageView
     * throws for variant 1.
     */
    public final Object icon;

    public final ImageView profileArrow;

    /**
     * The typed fields (check, profileLabel, profileValue, title, subtitle, pdfIv, profileArrow)
     * have the same types as in variant 1. Code that reads only these fields works for either
     * variant.
     */
    public ProfileItemBinding(ConstraintLayout root, ConstraintLayout profileContainer, ConstraintLayout check, LinearLayout ct, TextView profileLabel, TextView profileValue, ImageSection image, ImageView pdfIv, ImageView profileArrow, TextView title, TextView subtitle, ImageView icon) {
        variant = 0;
        this.root = root;
        this.check = check;
        this.ct = ct;
        this.profileLabel = profileLabel;
        this.profileValue = profileValue;
        this.image = image;
        this.pdfIv = pdfIv;
        this.profileArrow = profileArrow;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Both arms return getRootLayout(), so the result never depends on variant.
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    /**
     * The loading ProgressBar goes into ct and the TextView iconLabel goes into icon, so in this
     * variant icon is text, not an image.
     */
    public ProfileItemBinding(ConstraintLayout root, TextView profileLabel, ProgressBar loading, TextView profileValue, ConstraintLayout container, ConstraintLayout check, TextView title, CircleImageView image, TextView subtitle, ImageView pdfIv, TextView iconLabel, ImageView profileArrow) {
        variant = 1;
        this.root = root;
        this.profileLabel = profileLabel;
        this.ct = loading;
        this.profileValue = profileValue;
        this.check = check;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
        this.pdfIv = pdfIv;
        this.icon = iconLabel;
        this.profileArrow = profileArrow;
    }

}
