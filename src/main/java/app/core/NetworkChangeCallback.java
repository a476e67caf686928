/*
 * Connectivity callback that forwards network available, losing and lost events to one listener
 * through the same static notifyChange call. It ignores which network it was and the time-to-live.
 * The other callback events keep the platform's empty defaults.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public final ConnectivityListener connectivityListener;

    public NetworkChangeCallback(ConnectivityListener connectivityListener) {
        this.connectivityListener = connectivityListener;
    }

    @Override
    public void onAvailable(Network network) {
        ConnectivityListener.notifyChange(this.connectivityListener);
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        // maxMsToLive is ignored; a pending loss is reported the same as an actual one.
        ConnectivityListener.notifyChange(this.connectivityListener);
    }

    @Override
    public void onLost(Network network) {
        ConnectivityListener.notifyChange(this.connectivityListener);
    }
}
