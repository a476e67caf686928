/*
 * Does the same kind-based share dispatch for audio rows, but it passes the whole ShareModel
 * rather than an id to the owning holder's shareListener, tagged with the chosen channel.
 */
package app.sections;

import android.view.View;

import com.quameno.business.domain.model.ShareModel;

public final class ShareModelClickListener implements View.OnClickListener {
    // Selects the share target: 0 download, 1 WhatsApp, otherwise native share.
    public final int kind;
    public final AudioSectionHolder owner;
    public final ShareModel shareModel;

    public ShareModelClickListener(AudioSectionHolder audioSectionHolder, ShareModel shareModel, int i) {
        this.kind = i;
        this.owner = audioSectionHolder;
        this.shareModel = shareModel;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                owner.shareListener.onShare(shareModel, "android-app-download");
                return;
            case 1:
                owner.shareListener.onShare(shareModel, "android-app-whatsapp");
                return;
            // Any kind other than 0 or 1 selects native share.
            default:
                owner.shareListener.onShare(shareModel, "android-native-share");
                return;
        }
    }

}
