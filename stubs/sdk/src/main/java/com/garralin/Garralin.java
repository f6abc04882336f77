// Stand-in for the com.garralin feedback/survey SDK, which no registry serves: only the members the app calls.
// Surveys are not shown: showSurvey only logs the alias.
package com.garralin;

import android.app.Application;

import android.util.Log;

public final class Garralin {
    private static Garralin instance;

    private final Application application;
    private final String apiKey;

    private Garralin(Application application, String apiKey) {
        this.application = application;
        this.apiKey = apiKey;
    }

    public static Builder initializeWith(Application application) {
        return new Builder(application);
    }

    public static synchronized Garralin getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Garralin is not initialized");
        }
        return instance;
    }

    public void showSurvey(String alias) {
        Log.i("Garralin", "survey requested: " + alias);
    }

    public static final class Builder {
        private final Application application;
        private String apiKey;
        private boolean debugMode;

        Builder(Application application) {
            this.application = application;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public void init() {
            synchronized (Garralin.class) {
                instance = new Garralin(application, apiKey);
            }
        }
    }
}
