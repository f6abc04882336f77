package pl.ixdavia.lokalnie.tracker.analytics.welcomescreen

import eventsink.AnalyticsSink
import welcometracker.WelcomeScreenTracker
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent

class WelcomeScreenTrackerImpl(
  private val eventSink: AnalyticsSink
) : WelcomeScreenTracker {

  /**
   * All welcome screens share one screen name; screen_number, sent as an Int, tells them apart.
   */
  override fun onScreenOpened(screenNumber: Int) {
    eventSink.track(
      AnalyticsEvent.createScreen(
        screen = Category.OPEN_WELCOME_SCREEN.value,
        customParams = mapOf("screen_number" to screenNumber),
      )
    )
  }

  enum class Category(val value: String) {
    OPEN_WELCOME_SCREEN("welcome_screen")
  }
}
