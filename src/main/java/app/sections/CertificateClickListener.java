/*
 * Turns a click on one of a certificate's share buttons into a call to the owning
 * ShareViewHolder's listener, passing a target string and the bound item's certificate. Each
 * instance is built with a fixed action code that picks the target: 0 WhatsApp, 1 Facebook, 2
 * Twitter, and any other value download. The clicked view itself is not consulted.
 */
package app.sections;

import android.view.View;

import com.quameno.business.domain.model.CertificateItem;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateClickListener implements View.OnClickListener {
    public final int action;
    public final ShareViewHolder owner;
    public final CertificateItem item;

    /**
     * Action, holder and item are stored unchanged. A null holder or item is only caught later,
     * when onClick runs its checks and throws before reaching the listener.
     */
    public CertificateClickListener(ShareViewHolder shareViewHolder, CertificateItem certificateItem, int i) {
        this.action = i;
        this.owner = shareViewHolder;
        this.item = certificateItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ShareViewHolder owner = this.owner;
                CertificateItem certificateItem = this.item;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(certificateItem, "$data");
                owner.listener.onShare("android-app-whatsapp", certificateItem.getCertificate());
                return;
            case 1:
                ShareViewHolder owner2 = this.owner;
                CertificateItem certificateItem2 = this.item;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Intrinsics.checkNotNullParameter(certificateItem2, "$data");
                owner2.listener.onShare("android-app-facebook", certificateItem2.getCertificate());
                return;
            case 2:
                ShareViewHolder owner3 = this.owner;
                CertificateItem certificateItem3 = this.item;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                Intrinsics.checkNotNullParameter(certificateItem3, "$data");
                owner3.listener.onShare("android-app-twitter", certificateItem3.getCertificate());
                return;
            // Action 3, or any value outside 0 to 2, lands here and asks for a download instead of
            // a share.
            default:
                ShareViewHolder owner4 = this.owner;
                CertificateItem certificateItem4 = this.item;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                Intrinsics.checkNotNullParameter(certificateItem4, "$data");
                owner4.listener.onShare("android-app-download", certificateItem4.getCertificate());
                return;
        }
    }
}
