/*
 * Logs an in-app campaign lifecycle event as a Runnable. callbackType picks the closed or the
 * shown message. Each run() fetches the in-app manager's listener afresh, requires it to be
 * non-null and prefixes the log line with its tag.
 */
package app.inapp;

import java.util.Objects;

import app.logging.AppLog;
import auth.rpc.InAppCampaignData;
import inappsdk.InAppManager;
import listeners.InAppListener;

public final class CampaignCallback implements Runnable {
    public final InAppCampaignData campaign;
    // 0 reports a closed campaign, anything else a shown one
    public final int callbackType;

    public CampaignCallback(InAppCampaignData inAppCampaignData, int callbackType) {
        this.callbackType = callbackType;
        this.campaign = inAppCampaignData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.callbackType;
        InAppCampaignData inAppCampaignData = this.campaign;
        // Only 0 selects the closed message; any other value, negative ones included, falls to the
        // shown branch.
        switch (type) {
            case 0: {
                InAppListener listener = InAppManager.getInstance().listener;
                // Throws NullPointerException before logging if no listener is registered; the
                // same holds in the shown branch.
                Objects.requireNonNull(listener);
                AppLog.verbose(listener.tag + " onClosed() : InApp Closed callback triggered. Campaign: " + inAppCampaignData);
                return;
            }
            default: {
                InAppListener listener = InAppManager.getInstance().listener;
                Objects.requireNonNull(listener);
                AppLog.verbose(listener.tag + " onShown() : InApp Shown Callback triggered. Campaign: " + inAppCampaignData);
                return;
            }
        }
    }
}
