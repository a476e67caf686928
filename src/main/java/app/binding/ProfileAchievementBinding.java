/*
 * Binds the profile achievement layout. bind looks up sixteen required children of the root in a
 * fixed order and stops at the first missing one, throwing a NullPointerException that names its
 * resource. Otherwise it passes them all to the constructor. The constructor keeps the root, the
 * two cards and four of the TextViews; the guidelines, icons and other texts are only checked for
 * presence.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.quameno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileAchievementBinding
implements ViewBinding {
    /**
     * Holds the view found under R.id.profileAchievementCv.
     */
    public final CardView achievementCard;
    /**
     * Holds the view found under R.id.totalPointsTv, the second TextView looked up in bind.
     */
    public final TextView totalPointsTitle;
    /**
     * Holds the view found under R.id.totalReferralTv.
     */
    public final TextView totalPointsValue;
    /**
     * Holds the view found under R.id.unlockCardView.
     */
    public final CardView unlockCard;
    /**
     * Holds the view found under R.id.weeklyRankTv.
     */
    public final TextView totalReferralValue;
    /**
     * Holds the view found under R.id.weeklyPointsTv.
     */
    public final TextView weeklyRankValue;
    public final ConstraintLayout rootLayout;

    /**
     * Receives the views in bind's lookup order, with the root passed both first and fifth. Only
     * seven arguments are kept, and each goes to the field whose comment gives its id.
     */
    public ProfileAchievementBinding(ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, CardView cardView, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ImageView imageView2, TextView textView4, CardView cardView2, ImageView imageView3, TextView textView5, TextView textView6, ImageView imageView4, TextView textView7, TextView textView8) {
        this.rootLayout = constraintLayout;
        this.achievementCard = cardView;
        this.totalPointsTitle = textView2;
        this.totalPointsValue = textView4;
        this.unlockCard = cardView2;
        this.totalReferralValue = textView8;
        this.weeklyRankValue = textView6;
    }

    public static ProfileAchievementBinding bind(View view) {
        // n always holds the id of the current lookup, so when one returns null and control drops
        // to the end, n names that view; e.g. with guideline3 missing, n is R.id.guideline3 at the
        // throw.
        int n = R.id.guideline1;
        Guideline guideline = (Guideline)ViewBindings.findChildViewById(view, n);
        if (guideline != null) {
            n = R.id.guideline3;
            Guideline guideline2 = (Guideline)ViewBindings.findChildViewById(view, n);
            if (guideline2 != null) {
                n = R.id.profileAchievementCv;
                CardView cardView = (CardView)ViewBindings.findChildViewById(view, n);
                if (cardView != null) {
                    // The root is cast only after the first three lookups succeed; a root of
                    // another type throws ClassCastException here instead of the missing-view
                    // exception.
                    ConstraintLayout constraintLayout = (ConstraintLayout)view;
                    n = R.id.totalPointsIv;
                    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, n);
                    if (imageView != null) {
                        n = R.id.totalPointsTitle;
                        TextView textView = (TextView)ViewBindings.findChildViewById(view, n);
                        if (textView != null) {
                            n = R.id.totalPointsTv;
                            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, n);
                            if (textView2 != null) {
                                n = R.id.totalReferraTitle;
                                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, n);
                                if (textView3 != null) {
                                    n = R.id.totalReferralIv;
                                    ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, n);
                                    if (imageView2 != null) {
                                        n = R.id.totalReferralTv;
                                        TextView textView4 = (TextView)ViewBindings.findChildViewById(view, n);
                                        if (textView4 != null) {
                                            n = R.id.unlockCardView;
                                            CardView cardView2 = (CardView)ViewBindings.findChildViewById(view, n);
                                            if (cardView2 != null) {
                                                n = R.id.weeklyPointsIv;
                                                ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, n);
                                                if (imageView3 != null) {
                                                    n = R.id.weeklyPointsTitle;
                                                    TextView textView5 = (TextView)ViewBindings.findChildViewById(view, n);
                                                    if (textView5 != null) {
                                                        n = R.id.weeklyPointsTv;
                                                        TextView textView6 = (TextView)ViewBindings.findChildViewById(view, n);
                                                        if (textView6 != null) {
                                                            n = R.id.weeklyRankIv;
                                                            ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(view, n);
                                                            if (imageView4 != null) {
                                                                n = R.id.weeklyRankTitle;
                                                                TextView textView7 = (TextView)ViewBindings.findChildViewById(view, n);
                                                                if (textView7 != null) {
                                                                    n = R.id.weeklyRankTv;
                                                                    TextView textView8 = (TextView)ViewBindings.findChildViewById(view, n);
                                                                    if (textView8 != null) {
                                                                        // The same root object goes in as both the root and
                                                                        // the inner ConstraintLayout argument.
                                                                        return new ProfileAchievementBinding(constraintLayout, guideline, guideline2, cardView, constraintLayout, imageView, textView, textView2, textView3, imageView2, textView4, cardView2, imageView3, textView5, textView6, imageView4, textView7, textView8);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; a full success returns at the innermost level.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
