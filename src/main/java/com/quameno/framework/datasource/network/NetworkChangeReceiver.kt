package com.quameno.framework.datasource.network

import android.content.BroadcastReceiver

/**
 * Receiver of connectivity changes; each screen base says what a change does.
 */
abstract class NetworkChangeReceiver : BroadcastReceiver()
