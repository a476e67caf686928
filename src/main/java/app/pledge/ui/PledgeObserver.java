/*
 * Observes LiveData values for the pledge screen, with kind choosing the reaction. A banner URL is
 * loaded into the banner image, and a true flag either opens the share dialog or shows the
 * certificate dialog. Every branch works on the owning PledgeFragment. Dialogs open through its
 * child fragment manager, so they are tied to that fragment's lifecycle.
 */
package app.pledge.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.quameno.framework.presentation.ui.pledge.PledgeFragment;

import app.common.MediaHelper;

import app.binding.PledgeBinding;

import profile2.ProfileFragment2;

import kotlin.jvm.internal.Intrinsics;

public final class PledgeObserver implements Observer {
    // 0: banner url, 1: show the share dialog, otherwise: show the certificate
    public final int kind;
    public final PledgeFragment fragment;

    public PledgeObserver(PledgeFragment pledgeFragment, int i2) {
        this.kind = i2;
        this.fragment = pledgeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PledgeFragment pledgeFragment = fragment;
                String str = (String) obj;
                int i2 = PledgeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(pledgeFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(str, "it");
                // An empty URL is ignored, so clearing the value leaves the previous banner in
                // place.
                if (str.length() > 0) {
                    MediaHelper mediaHelper = MediaHelper.INSTANCE;
                    Context context = pledgeFragment.getContext();
                    PledgeBinding pledgeBinding = pledgeFragment.binding;
                    // binding is null before the view exists, so a non-empty URL that arrives then
                    // throws.
                    if (pledgeBinding != null) {
                        mediaHelper.loadImage(context, str, pledgeBinding.bannerImage);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return;
            case 1:
                PledgeFragment pledgeFragment2 = fragment;
                Boolean bool = (Boolean) obj;
                int i3 = PledgeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(pledgeFragment2, "this$0");
                // areEqual treats null and false alike, so only an explicit true opens the dialog,
                // and each true value opens a new instance.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    ProfileFragment2.ShareDialogListener shareDialogListener = pledgeFragment2.pledgeListener;
                    ProfileFragment2 profileFragment2 = new ProfileFragment2();
                    // The listener is set before show, so the dialog reports back through the
                    // fragment's pledgeListener.
                    profileFragment2.listener = shareDialogListener;
                    profileFragment2.show(pledgeFragment2.getChildFragmentManager(), "");
                    return;
                }
                return;
            default:
                Fragment fragment = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i4 = PledgeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // As above, null and false are ignored, and each true value shows a fresh
                // certificate dialog.
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    new PledgeCertificateFragment().show(fragment.getChildFragmentManager(), "");
                    return;
                }
                return;
        }
    }
}
