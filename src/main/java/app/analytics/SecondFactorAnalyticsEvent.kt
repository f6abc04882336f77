package app.analytics

/** The events of the second-factor screen: the AnalyticsEvent2 ones it tracks by this name. */
object SecondFactorAnalyticsEvent {
    /** Tracked when a code arrives by SMS and is sent at once. */
    val OpenEvent: AnalyticsEvent2 = AnalyticsEvent2.OpenEvent

    /** Tracked when the user asks for the SMS code again. */
    val ResendSms: AnalyticsEvent2 = AnalyticsEvent2.ResendSmsEvent
}
