// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here serves.
// Only the members the app calls: getInstance, setUserId, logEvent. It sends nothing; the last user id and the
// events logged are kept so a caller can read them back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private String userId;
    private final List<String> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void logEvent(String name, Bundle params) {
        events.add(name);
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getLoggedEvents() {
        return events;
    }
}
