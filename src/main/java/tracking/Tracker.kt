package tracking

/** The app's analytics tracker under the name the thank-you screen injects. */
typealias Tracker = AnalyticsTracker
