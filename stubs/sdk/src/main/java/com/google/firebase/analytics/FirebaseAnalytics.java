// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here serves.
// Only the members the app calls: getInstance, setUserId, logEvent. It sends nothing; the last user id and the
// events logged (each one's name, and its name with its parameters) are kept so a caller can read them back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private String userId;
    private final List<String> events = new ArrayList<>();
    private final List<LoggedEvent> eventsWithParameters = new ArrayList<>();

    /** One logged event: its name and the parameters it was logged with (null if none were given). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle parameters;

        LoggedEvent(String name, Bundle parameters) {
            this.name = name;
            this.parameters = parameters;
        }

        @Override
        public String toString() {
            return name + " " + parameters;
        }
    }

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

    public synchronized void logEvent(String name, Bundle params) {
        events.add(name);
        eventsWithParameters.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getLoggedEvents() {
        return events;
    }

    /** The events logged so far, each with its parameters (a copy, in the order they were logged). */
    public synchronized List<LoggedEvent> getLoggedEventsWithParameters() {
        return new ArrayList<>(eventsWithParameters);
    }
}
