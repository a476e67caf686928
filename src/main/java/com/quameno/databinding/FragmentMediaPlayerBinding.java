/*
 * Binds fragment_media_player's ConstraintLayout root to its list, see-all text, icon and title.
 * inflate always inflates without attaching and adds the root to the parent itself when asked.
 * bind finds the four views with findViewById and throws one shared message if any of them is
 * absent.
 */
package com.quameno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quameno.R;

/**
 * View binding of fragment_media_player (the home ringtone carousel of RingtoneFragment).
 */
public final class FragmentMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final RecyclerView ringRv;
  @NonNull
  public final TextView seeAllBtn;
  @NonNull
  public final ImageView widgetIcon;
  @NonNull
  public final TextView widgetTitle;

  private FragmentMediaPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView ringRv,
      @NonNull TextView seeAllBtn, @NonNull ImageView widgetIcon, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.ringRv = ringRv;
    this.seeAllBtn = seeAllBtn;
    this.widgetIcon = widgetIcon;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPlayerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets bind run on the inflated root rather than on the parent that inflate
    // returns when it attaches. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPlayerBinding bind(@NonNull View rootView) {
    // findViewById also matches the root view itself, not only its descendants.
    RecyclerView ringRv = rootView.findViewById(R.id.ringRv);
    TextView seeAllBtn = rootView.findViewById(R.id.seeAllBtn);
    ImageView widgetIcon = rootView.findViewById(R.id.widgetIcon);
    TextView widgetTitle = rootView.findViewById(R.id.widgetTitle);
    // The message does not say which of the four IDs was absent; check each lookup above when it
    // fires.
    if (ringRv == null || seeAllBtn == null || widgetIcon == null || widgetTitle == null) {
      throw new NullPointerException("Missing required view in fragment_media_player");
    }
    return new FragmentMediaPlayerBinding((ConstraintLayout) rootView, ringRv, seeAllBtn, widgetIcon,
        widgetTitle);
  }
}
