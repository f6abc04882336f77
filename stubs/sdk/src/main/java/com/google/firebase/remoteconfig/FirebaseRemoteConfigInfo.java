// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (firebase-config is served by no registry):
// only the fetch time the app reads; -1 until the first fetch.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo {
    long fetchTimeMillis = -1L;

    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }
}
