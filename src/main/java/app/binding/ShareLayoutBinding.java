/*
 * Declares the abstract binding for the profile share layout, with a static inflate that builds
 * the concrete ShareLayoutBindingImpl. Of the eleven views the constructor receives, only the four
 * social icons and the invite button are kept as public fields. The rest are passed in and
 * dropped.
 */
package app.binding;

import com.quameno.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShareLayoutBinding extends ViewDataBinding {
   public static final int bindingIndex;

   public final ImageView fbIcon;

   public final ImageView instaIcon;

   public final Button inviteButton;

   public final ImageView twitterIcon;

   public final ImageView wpIcon;

   static {
      bindingIndex = 0;
   }

   public ShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
         LinearLayout bottomIcons1, LinearLayout bottomIcons2, ImageView fbIcon,
         ImageView instaIcon, Button inviteButton, TextView referText, TextView shareCodeText,
         ImageView shareImage, ConstraintLayout topLayout, ImageView twitterIcon, ImageView wpIcon) {
      super(_bindingComponent, _root, _localFieldCount);
      this.fbIcon = fbIcon;
      this.instaIcon = instaIcon;
      this.inviteButton = inviteButton;
      this.twitterIcon = twitterIcon;
      this.wpIcon = wpIcon;
   }

   /** Inflates fragment_share__profile (ProfileShareFragment). */
   public static ShareLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // A null binding component is passed, and parent and attachToParent go straight to
      // LayoutInflater.inflate.
      return new ShareLayoutBindingImpl(null, inflater.inflate(R.layout.fragment_share__profile, parent, attachToParent));
   }
}
