package analytics.tracker

/**
 * What the components hand to the image picker (intent.IntentHelper): the holder of the app's
 * analytics sink, under the name the components import.
 */
typealias AnalyticsTracker = app.analytics2.AnalyticsTrackerHolder
