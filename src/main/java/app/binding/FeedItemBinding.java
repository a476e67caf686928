/*
 * Holds a feed item's views as final fields, set once by the constructor, together with two nested
 * bindings, header and footer; getRoot returns rootLayout as the item's top view. Nothing here
 * looks views up or changes them, so whoever builds the binding must pass each view in its
 * expected slot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class FeedItemBinding implements ViewBinding {

    /**
     * avatar, profileImage, thumbnailImage, iconImage and userAvatar are all CircularImageView
     * instances, told apart only by name.
     */
    public final CircularImageView avatar;

    public final android.widget.ImageView badgeImage;

    public final android.widget.ImageView coverImage;

    public final TextView nameText;

    public final CircularImageView profileImage;

    /**
     * No adapter or layout manager is set here, so the caller must attach both before any items
     * appear.
     */
    public final RecyclerView recyclerList;

    public final ConstraintLayout rootLayout;

    public final TextView subtitleText;

    public final CircularImageView thumbnailImage;

    public final TextView titleText;

    /**
     * header and footer are nested binding objects, not views; reach their views through those
     * bindings.
     */
    public final PairLayoutBinding header;

    public final PrivacyViewBinding footer;

    public final CircularImageView iconImage;

    public final TextView countText;

    public final ConstraintLayout contentLayout;

    public final TextView amountText;

    public final TextView statusText;

    public final TextView timeText;

    public final TextView dateText;

    public final TextView priceText;

    public final TextView captionText;

    public final CircularImageView userAvatar;

    public final TextView labelText;

    public final android.widget.ImageView logoImage;

    public final TextView valueText;

    public final TextView noteText;

    public final ConstraintLayout bottomLayout;

    /**
     * Arguments are positional and many share a type, mostly TextView or CircularImageView, so
     * swapping two compiles yet binds the wrong view. The parameter order also differs from the
     * field declaration order, so check calls against this list, not the fields.
     */
    public FeedItemBinding(ConstraintLayout rootLayout, CircularImageView avatar,
            android.widget.ImageView coverImage, android.widget.ImageView logoImage,
            TextView titleText, android.widget.ImageView badgeImage, Guideline endGuideline,
            Guideline topGuideline, PairLayoutBinding header, PrivacyViewBinding footer,
            TextView subtitleText, CircularImageView profileImage, RecyclerView recyclerList,
            TextView descriptionText, TextView nameText, CircularImageView thumbnailImage,
            TextView priceText, TextView dateText, TextView captionText, CircularImageView iconImage,
            TextView countText, TextView timeText, TextView statusText, TextView amountText,
            CircularImageView userAvatar, TextView labelText, TextView valueText, TextView noteText,
            ConstraintLayout contentLayout, ConstraintLayout bottomLayout) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.coverImage = coverImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
        this.header = header;
        this.footer = footer;
        this.subtitleText = subtitleText;
        this.profileImage = profileImage;
        this.recyclerList = recyclerList;
        this.nameText = nameText;
        this.thumbnailImage = thumbnailImage;
        this.priceText = priceText;
        this.dateText = dateText;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.countText = countText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.userAvatar = userAvatar;
        this.labelText = labelText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
    }

    /**
     * The view returned is the same object passed as the first constructor argument.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
