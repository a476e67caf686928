/*
 * Holds view references for three layouts in one class, picked by variant. Variant 2 has a
 * ConstraintLayout root and is built by bind, which checks 24 child ids. Variants 0 and 1 have a
 * ScrollView or CoordinatorLayout root and are built only by calling their constructors directly.
 * Fields declared TextView or ImageView keep that type in all three variants. The Object fields
 * hold different view types, and in one case a nested OptionsBinding, so code reading them must
 * check variant before casting. getRoot casts rootView to the type its variant stored.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.quameno.R;
import com.mukesh.OtpView;

import androidx.viewbinding.ViewBindings;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import androidx.viewbinding.ViewBinding;

public final class ScoreCardsBinding implements ViewBinding {

    // Selects which of the wrapped layouts this instance holds (0, 1 or 2).
    public final int variant;

    /**
     * Holds a ConstraintLayout for variant 2, a ScrollView for 0 and a CoordinatorLayout for 1.
     * getRoot performs the matching cast.
     */
    @NonNull
    public final Object rootView;

    /**
     * A TextView in every variant. Variants 0 and 1 fill it from their first TextView argument.
     */
    @NonNull
    public final TextView downloadScore;

    /**
     * A TextView in every variant. Variants 0 and 1 fill it from their second TextView argument.
     */
    @NonNull
    public final TextView downloadTitle;

    /**
     * An ImageView in every variant. Variants 0 and 1 fill it from their first ImageView argument.
     */
    @NonNull
    public final ImageView downloadIv;

    /**
     * An ImageView in every variant. Variants 0 and 1 both fill it from their imageView3 argument.
     */
    @NonNull
    public final ImageView greetingsIv;

    /**
     * Holds an ImageView for variant 2, an OtpView for variant 0 and a NestedScrollView for
     * variant 1. Casting it to ImageView works only for variant 2.
     */
    @NonNull
    public final Object referralIv;

    /**
     * A TextView in every variant, taken from textView3 in variants 0 and 1.
     */
    @NonNull
    public final TextView fifteenDayPerfScore;

    /**
     * A TextView in every variant, taken from textView4 in variants 0 and 1.
     */
    @NonNull
    public final TextView fifteenDayPerfTitle;

    /**
     * A TextView in every variant, taken from textView5 in variants 0 and 1.
     */
    @NonNull
    public final TextView greetingsScore;

    /**
     * Holds an ImageView for variant 2, an EditText for variant 0 and a ConstraintLayout for
     * variant 1.
     */
    @NonNull
    public final Object sevenDayPerfIv;

    /**
     * A TextView in every variant, taken from textView6 in variants 0 and 1.
     */
    @NonNull
    public final TextView greetingsTitle;

    /**
     * Holds an ImageView for variant 2, an EditText for variant 0 and a ScrollingPagerIndicator
     * for variant 1.
     */
    @NonNull
    public final Object shareIv;

    /**
     * A TextView in every variant, taken from textView7 in variants 0 and 1.
     */
    @NonNull
    public final TextView performanceScore;

    /**
     * Holds a TextView for variant 2, a ProgressBar for variant 0 and an ImageView for variant 1.
     */
    @NonNull
    public final Object shareTitle;

    /**
     * A TextView in every variant, taken from textView8 in variants 0 and 1.
     */
    @NonNull
    public final TextView performanceTitle;

    /**
     * A TextView in every variant, taken from textView9 in variants 0 and 1.
     */
    @NonNull
    public final TextView referralScore;

    /**
     * Holds a TextView for variants 2 and 0, and a ConstraintLayout for variant 1.
     */
    @NonNull
    public final Object referralTitle;

    /**
     * Holds a TextView for variants 2 and 0, and a ConstraintLayout for variant 1.
     */
    @NonNull
    public final Object sevenDayPerfScore;

    /**
     * Holds an ImageView for variant 2, a Button for variant 0 and a ConstraintLayout for variant
     * 1.
     */
    @NonNull
    public final Object thirtyDayPerfIv;

    /**
     * Holds a TextView for variants 2 and 0, and a FrameLayout for variant 1.
     */
    @NonNull
    public final Object sevenDayPerfTitle;

    /**
     * Holds a TextView for variant 2, an AppCompatSpinner for variant 0 and a ViewPager2 for
     * variant 1.
     */
    @NonNull
    public final Object thirtyDayPerfScore;

    /**
     * Holds a TextView for variants 2 and 0. For variant 1 it holds an OptionsBinding, which is a
     * binding and not a view, so reach its views through that binding's own fields or getRoot.
     */
    @NonNull
    public final Object shareScore;

    /**
     * The variant 2 constructor that bind calls, with the views in the same order it looks them
     * up. In this variant every Object field holds a plain ImageView or TextView, matching the
     * types bind checked. fifteenDayPerfIv, performanceTypeIv and thirtyDayPerfTitle are
     * parameters here but are not stored in any field.
     */
    public ScoreCardsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downloadIv, @NonNull TextView downloadScore, @NonNull TextView downloadTitle, @NonNull ImageView fifteenDayPerfIv, @NonNull TextView fifteenDayPerfScore, @NonNull TextView fifteenDayPerfTitle, @NonNull ImageView greetingsIv, @NonNull TextView greetingsScore, @NonNull TextView greetingsTitle, @NonNull TextView performanceScore, @NonNull TextView performanceTitle, @NonNull ImageView performanceTypeIv, @NonNull ImageView referralIv, @NonNull TextView referralScore, @NonNull TextView referralTitle, @NonNull ImageView sevenDayPerfIv, @NonNull TextView sevenDayPerfScore, @NonNull TextView sevenDayPerfTitle, @NonNull ImageView shareIv, @NonNull TextView shareScore, @NonNull TextView shareTitle, @NonNull ImageView thirtyDayPerfIv, @NonNull TextView thirtyDayPerfScore, @NonNull TextView thirtyDayPerfTitle) {
        variant = 2;
        this.rootView = rootView;
        this.downloadIv = downloadIv;
        this.downloadScore = downloadScore;
        this.downloadTitle = downloadTitle;
        this.fifteenDayPerfScore = fifteenDayPerfScore;
        this.fifteenDayPerfTitle = fifteenDayPerfTitle;
        this.greetingsIv = greetingsIv;
        this.greetingsScore = greetingsScore;
        this.greetingsTitle = greetingsTitle;
        this.performanceScore = performanceScore;
        this.performanceTitle = performanceTitle;
        this.referralIv = referralIv;
        this.referralScore = referralScore;
        this.referralTitle = referralTitle;
        this.sevenDayPerfIv = sevenDayPerfIv;
        this.sevenDayPerfScore = sevenDayPerfScore;
        this.sevenDayPerfTitle = sevenDayPerfTitle;
        this.shareIv = shareIv;
        this.shareScore = shareScore;

        this.shareTitle = shareTitle;
        this.thirtyDayPerfIv = thirtyDayPerfIv;
        this.thirtyDayPerfScore = thirtyDayPerfScore;
    }

    /**
     * Binds an already inflated score grid as variant 2. It looks up 24 ids below rootView in a
     * fixed order, and each lookup runs only after the previous one found its view. The first id
     * that is missing is reported by name in a NullPointerException.
     */
    @NonNull
    public static ScoreCardsBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so when a lookup returns null the value left here is the
        // missing view's id. For example, if downloadIv and downloadScore are found but
        // downloadTitle is not, the message names downloadTitle.
        int id;
        // Every failure leaves this block through break missingId, or by running off its end when
        // downloadIv is missing, and then reaches the throw. Success leaves only through the
        // return.
        missingId:
        {
            id = R.id.downloadIv;
            // Each cast assumes the id belongs to a view of that class. A view of another type
            // throws a ClassCastException instead of the NullPointerException below.
            ImageView downloadIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (downloadIv != null) {
                id = R.id.downloadScore;
                TextView downloadScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (downloadScore != null) {
                    id = R.id.downloadTitle;
                    TextView downloadTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (downloadTitle != null) {
                        id = R.id.fifteenDayPerfIv;
                        ImageView fifteenDayPerfIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (fifteenDayPerfIv != null) {
                            id = R.id.fifteenDayPerfScore;
                            TextView fifteenDayPerfScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (fifteenDayPerfScore != null) {
                                id = R.id.fifteenDayPerfTitle;
                                TextView fifteenDayPerfTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (fifteenDayPerfTitle != null) {
                                    id = R.id.greetingsIv;
                                    ImageView greetingsIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (greetingsIv != null) {
                                        id = R.id.greetingsScore;
                                        TextView greetingsScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (greetingsScore != null) {
                                            id = R.id.greetingsTitle;
                                            TextView greetingsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (greetingsTitle != null) {
                                                id = R.id.performanceScore;
                                                TextView performanceScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (performanceScore != null) {
                                                    id = R.id.performanceTitle;
                                                    TextView performanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (performanceTitle != null) {
                                                        id = R.id.performanceTypeIv;
                                                        // Like fifteenDayPerfIv and thirtyDayPerfTitle, this
                                                        // view must be found for bind to succeed, and it is
                                                        // handed to the constructor with the others.
                                                        ImageView performanceTypeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (performanceTypeIv != null) {
                                                            id = R.id.referralIv;
                                                            ImageView referralIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (referralIv != null) {
                                                                id = R.id.referralScore;
                                                                TextView referralScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (referralScore != null) {
                                                                    id = R.id.referralTitle;
                                                                    TextView referralTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (referralTitle != null) {
                                                                        id = R.id.sevenDayPerfIv;
                                                                        ImageView sevenDayPerfIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (sevenDayPerfIv != null) {
                                                                            id = R.id.sevenDayPerfScore;
                                                                            TextView sevenDayPerfScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (sevenDayPerfScore != null) {
                                                                                id = R.id.sevenDayPerfTitle;
                                                                                TextView sevenDayPerfTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (sevenDayPerfTitle != null) {
                                                                                    id = R.id.shareIv;
                                                                                    ImageView shareIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (shareIv != null) {
                                                                                        id = R.id.shareScore;
                                                                                        TextView shareScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (shareScore != null) {
                                                                                            id = R.id.shareTitle;
                                                                                            TextView shareTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (shareTitle != null) {
                                                                                                id = R.id.thirtyDayPerfIv;
                                                                                                ImageView thirtyDayPerfIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (thirtyDayPerfIv != null) {
                                                                                                    id = R.id.thirtyDayPerfScore;
                                                                                                    TextView thirtyDayPerfScore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (thirtyDayPerfScore != null) {
                                                                                                        id = R.id.thirtyDayPerfTitle;
                                                                                                        TextView thirtyDayPerfTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (thirtyDayPerfTitle != null) {
                                                                                                            // The root is cast, not looked up, and this happens
                                                                                                            // last. A root that is not a ConstraintLayout fails
                                                                                                            // only after all 24 children were found.
                                                                                                            return new ScoreCardsBinding((ConstraintLayout) rootView, downloadIv, downloadScore, downloadTitle, fifteenDayPerfIv, fifteenDayPerfScore, fifteenDayPerfTitle, greetingsIv, greetingsScore, greetingsTitle, performanceScore, performanceTitle, performanceTypeIv, referralIv, referralScore, referralTitle, sevenDayPerfIv, sevenDayPerfScore, sevenDayPerfTitle, shareIv, shareScore, shareTitle, thirtyDayPerfIv, thirtyDayPerfScore, thirtyDayPerfTitle);
                                                                                                        }
                                                                                                        break missingId;
                                                                                                    }
                                                                                                }
                                                                                                break missingId;
                                                                                            }
                                                                                        }
                                                                                        break missingId;
                                                                                    }
                                                                                }
                                                                                break missingId;
                                                                            }
                                                                        }
                                                                        break missingId;
                                                                    }
                                                                }
                                                                break missingId;
                                                            }
                                                        }
                                                        break missingId;
                                                    }
                                                }
                                                break missingId;
                                            }
                                        }
                                        break missingId;
                                    }
                                }
                                break missingId;
                            }
                        }
                        break missingId;
                    }
                }
                break missingId;
            }
        }
        // Turns the numeric id into its resource name for the message. The exception is a
        // NullPointerException whichever view was missing.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Each constructor sets variant and the matching root type together, so the cast chosen here
     * always agrees with what rootView holds.
     */
    @NonNull
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (ScrollView) rootView;
            case 1:
                return (CoordinatorLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Variant 0 has a ScrollView root and is built only by calling this constructor directly,
     * never by bind. Each argument goes into the field listed in that field's comment above, so
     * callers look up the stored type there.
     */
    public ScoreCardsBinding(@NonNull ScrollView scrollView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull OtpView otpView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull EditText editText, @NonNull TextView textView6, @NonNull EditText editText2, @NonNull TextView textView7, @NonNull ProgressBar progressBar, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull Button button, @NonNull TextView textView12, @NonNull AppCompatSpinner spinner, @NonNull TextView textView13, @NonNull ImageView imageView4, @NonNull RelativeLayout relativeLayout) {
        variant = 0;
        this.rootView = scrollView;
        this.downloadScore = textView;
        this.downloadTitle = textView2;
        this.downloadIv = imageView;
        this.greetingsIv = imageView3;
        // The OtpView can be reached only through referralIv.
        this.referralIv = otpView;
        this.fifteenDayPerfScore = textView3;
        this.fifteenDayPerfTitle = textView4;
        this.greetingsScore = textView5;
        this.sevenDayPerfIv = editText;
        this.greetingsTitle = textView6;
        this.shareIv = editText2;
        this.performanceScore = textView7;
        // The ProgressBar can be reached only through shareTitle.
        this.shareTitle = progressBar;
        this.performanceTitle = textView8;
        this.referralScore = textView9;
        this.referralTitle = textView10;
        this.sevenDayPerfScore = textView11;
        // The Button can be reached only through thirtyDayPerfIv.
        this.thirtyDayPerfIv = button;
        this.sevenDayPerfTitle = textView12;
        // The spinner can be reached only through thirtyDayPerfScore.
        this.thirtyDayPerfScore = spinner;
        this.shareScore = textView13;
    }

    /**
     * Variant 1 has a CoordinatorLayout root and, like variant 0, is built only by calling this
     * constructor directly. One of its fields, shareScore, receives a whole OptionsBinding rather
     * than a view.
     */
    public ScoreCardsBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView4, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView2, @NonNull OptionsBinding optionsBinding, @NonNull NestedScrollView nestedScrollView, @NonNull ImageView imageView3, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull ImageView imageView4, @NonNull ConstraintLayout constraintLayout3, @NonNull ScrollingPagerIndicator pagerIndicator, @NonNull ImageView imageView5, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull ConstraintLayout constraintLayout4, @NonNull ViewPager2 viewPager, @NonNull TextView textView9, @NonNull ConstraintLayout constraintLayout5) {
        variant = 1;
        this.rootView = coordinatorLayout;
        // The ConstraintLayout passed second can be reached only through referralTitle.
        this.referralTitle = constraintLayout;
        this.downloadScore = textView;
        this.downloadIv = imageView;
        this.downloadTitle = textView2;
        this.fifteenDayPerfScore = textView3;
        this.sevenDayPerfScore = constraintLayout2;
        this.fifteenDayPerfTitle = textView4;
        this.sevenDayPerfTitle = frameLayout;
        // The nested OptionsBinding is kept as shareScore, and its own variant decides how its
        // fields must be cast.
        this.shareScore = optionsBinding;
        // The NestedScrollView can be reached only through referralIv.
        this.referralIv = nestedScrollView;
        this.greetingsIv = imageView3;
        this.greetingsScore = textView5;
        this.greetingsTitle = textView6;
        this.sevenDayPerfIv = constraintLayout3;
        // The pager indicator can be reached only through shareIv.
        this.shareIv = pagerIndicator;
        this.shareTitle = imageView5;
        this.performanceScore = textView7;
        this.performanceTitle = textView8;
        this.thirtyDayPerfIv = constraintLayout4;
        // The ViewPager2 can be reached only through thirtyDayPerfScore.
        this.thirtyDayPerfScore = viewPager;
        this.referralScore = textView9;
    }

}
