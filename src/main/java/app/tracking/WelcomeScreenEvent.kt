/*
 * Models welcome-screen analytics events as a sealed hierarchy in which each event reports itself
 * to a WelcomeScreenTracker; opening a screen reports its number.
 */
package app.tracking

import pl.ixdavia.lokalnie.tracker.analytics.welcomescreen.WelcomeScreenTracker

sealed class WelcomeScreenEvent {

    abstract fun trackWelcomeScreen(welcomeScreenTracker: WelcomeScreenTracker)

    data class TrackOpenScreen(val screenNumber: Int) : WelcomeScreenEvent() {
        override fun trackWelcomeScreen(welcomeScreenTracker: WelcomeScreenTracker) {
            welcomeScreenTracker.onScreenOpened(screenNumber)
        }
    }

}
