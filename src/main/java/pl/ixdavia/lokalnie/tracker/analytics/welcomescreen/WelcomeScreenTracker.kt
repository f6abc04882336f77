/*
 * Declares one analytics call for a welcome screen opening, identified by its number.
 */
package pl.ixdavia.lokalnie.tracker.analytics.welcomescreen

interface WelcomeScreenTracker {
    fun onScreenOpened(screenNumber: Int)
}
