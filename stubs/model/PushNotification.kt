// Stand-in for MoEngage push's built notification.
package model

import android.app.Notification

class PushNotification(val notification: Notification?)
