package app.offers

/** The Lanralix repository under the name the repository fetcher imports. */
typealias LanralixRepository = app.lanralix.LanralixRepository
