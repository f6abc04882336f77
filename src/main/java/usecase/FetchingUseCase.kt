package usecase

/** The one-shot fetch use case the component builds from a repository: app.auth.RepositoryFetcher. */
typealias FetchingUseCase = app.auth.RepositoryFetcher
