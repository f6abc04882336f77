/*
 * One startup step, given the Application when it runs.
 */
package app.startup;

import android.app.Application;

public interface AppInitializer {
    void initialize(Application app);
}
