package app.referral;

import com.quameno.framework.presentation.ui.referral.ReferAndEarnFragment;

/**
 * ReferAndEarnHiltBase casts its component to this type to inject ReferAndEarnFragment.
 */
public interface ReferAndEarnComponent {

    void inject(ReferAndEarnFragment fragment);
}
