/*
 * Abstract data-binding holder for a greeting RecyclerView and a quiz banner image.
 * GreetingBannerBindingImpl finds the views and passes them to this constructor. Only greetingRv
 * and quizBannerIv are kept as fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GreetingBannerBinding extends ViewDataBinding {

    public final RecyclerView greetingRv;

    public final ImageView quizBannerIv;

    public GreetingBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView greetingRv, ImageView quizBannerIv, ConstraintLayout quizBannerRl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.greetingRv = greetingRv;
        this.quizBannerIv = quizBannerIv;
    }

}
