// Stand-in for Firebase Performance's RemoteConfigManager: keeps the result of the last remote-config fetch; fetches nothing.
package com.google.firebase.perf.internal;

public final class RemoteConfigManager {

    public Boolean lastFetchActivated;

    public static void _lambda$triggerFirebaseRemoteConfigFetchAndActivateOnSuccessfulFetch$0(RemoteConfigManager manager, Boolean activated) {
        manager.lastFetchActivated = activated;
    }
}
