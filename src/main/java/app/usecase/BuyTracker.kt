package app.usecase

/** The purchase tracker TrackerOrDraftUseCase hands BuyTrackingEvents to (impl: BuyTrackerImpl). */
typealias BuyTracker = pl.ixdavia.lokalnie.tracker.analytics.buy.BuyTracker
