package app.usecase

/** The selling-screen tracker SellingTrackingEvent.track reports to (impl: SellingTrackerImpl). */
typealias SellingTracker = actions.ActionCallbacks
