package usecase

/** Reads the user id from the session preferences: app.auth.RepositoryFetcher(SessionPreferences). */
typealias TokenFetcher = app.auth.RepositoryFetcher
