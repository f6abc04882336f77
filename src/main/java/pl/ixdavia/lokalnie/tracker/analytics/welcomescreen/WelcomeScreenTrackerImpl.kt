/*
 * Reports each welcome-screen view as a screen event in the "welcome_screen" category, with the
 * Int screen number passed as "screen_number". No state is kept between calls.
 */
package pl.ixdavia.lokalnie.tracker.analytics.welcomescreen

import tracking.AnalyticsSink
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent

class WelcomeScreenTrackerImpl(
  private val eventSink: AnalyticsSink
) : WelcomeScreenTracker {

  override fun onScreenOpened(screenNumber: Int) {
    eventSink.track(
      AnalyticsEvent.createScreen(
        category = Category.OPEN_WELCOME_SCREEN.value,
        customParameters = mapOf("screen_number" to screenNumber),
      )
    )
  }

  enum class Category(val value: String) {
    OPEN_WELCOME_SCREEN("welcome_screen")
  }
}
