package app.vip;

import com.quameno.framework.presentation.ui.vip.MyRewardActivity;

/**
 * Implemented by the generated activity component to inject MyRewardActivity.
 */
public interface CertificateInjector {
    void injectMyRewardActivity(MyRewardActivity activity);
}
