/*
 * Handles a ringtone row's share buttons by sending the section id as text, plus a channel tag
 * chosen by kind, to the owning holder's shareCallback.
 */
package app.sections;

import android.view.View;

import com.quameno.framework.datasource.network.model.SectionListNetworkEntity;

public final class ShareEntityClickListener implements View.OnClickListener {
    // Selects the share target: 0 download, 1 WhatsApp, otherwise native share.
    public final int kind;
    public final RingtoneViewHolder owner;
    public final SectionListNetworkEntity sectionListEntity;

    public ShareEntityClickListener(RingtoneViewHolder ringtoneViewHolder, SectionListNetworkEntity sectionListNetworkEntity, int i) {
        this.kind = i;
        this.owner = ringtoneViewHolder;
        this.sectionListEntity = sectionListNetworkEntity;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                // The numeric id is converted to a String first, so an id of 42 is passed as "42".
                owner.shareCallback.onShare(String.valueOf(sectionListEntity.getId()), "android-app-download");
                return;
            case 1:
                owner.shareCallback.onShare(String.valueOf(sectionListEntity.getId()), "android-app-whatsapp");
                return;
            // Any kind other than 0 or 1, including negative values, falls through to native
            // share.
            default:
                owner.shareCallback.onShare(String.valueOf(sectionListEntity.getId()), "android-native-share");
                return;

        }
    }


}
