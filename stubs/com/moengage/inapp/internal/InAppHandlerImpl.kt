// Stand-in for MoEngage's in-app module handler: hears the SDK's lifecycle, shows nothing.
package com.moengage.inapp.internal

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.pelrotro.bridge.PelroTroLifecycleCallbacks
import model.EventPayload
import model.MessageHelper
import model.PushNotification

/**
 * Every hook here is an empty body and createNotification always returns PushNotification(null),
 * so no in-app is ever shown.
 */
class InAppHandlerImpl : PelroTroLifecycleCallbacks {
    override fun onSdkInitialised(context: Context) {}

    override fun onMessageReceived(context: Context, bundle: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onAppBackground(context: Context) {}

    override fun onTokenUpdated(context: Context, eventPayload: EventPayload) {}

    override fun createNotification(messageHelper: MessageHelper): PushNotification = PushNotification(null)

    override fun onActivityStopped(activity: Activity) {}

    override fun onLogout(context: Context) {}
}
