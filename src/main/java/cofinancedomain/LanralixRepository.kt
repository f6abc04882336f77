package cofinancedomain

/** The Lanralix repository under the name its implementation imports. */
typealias LanralixRepository = app.lanralix.LanralixRepository
