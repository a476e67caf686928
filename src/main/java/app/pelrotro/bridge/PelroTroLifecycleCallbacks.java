package app.pelrotro.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import model.EventPayload;
import model.MessageHelper;
import model.PushNotification;

/**
 * PelroTroImageHelper casts a reflectively loaded in-app handler to this type; if loading fails,
 * the handler is null.
 */
public interface PelroTroLifecycleCallbacks {
    void onSdkInitialised(Context context);

    void onMessageReceived(Context context, Bundle bundle);

    void onActivityStarted(Activity activity);

    void onAppBackground(Context context);

    void onTokenUpdated(Context context, EventPayload eventPayload);

    PushNotification createNotification(MessageHelper messageHelper);

    void onActivityStopped(Activity activity);

    void onLogout(Context context);
}
