package app.login.analytics

import pl.ixdavia.lokalnie.tracker.analytics.login.LoginTracker

/**
 * Dispatches login analytics events.
 * It receives a [LoginEvent] and lets the event track itself on the [LoginTracker].
 */
class LoginAnalyticsDispatcher(private val analyticsTracker: LoginTracker) {
  
  /**
   * Holds no state. Each event picks its own tracker method.
   */
  fun send(event: LoginEvent) {
    event.track(analyticsTracker)
  }

  fun track(event: LoginEvent) = send(event)
}
