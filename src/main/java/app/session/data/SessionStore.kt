package app.session.data

/** The dispatchers ApolloSessionHandler runs on (read as sessionStore.io). */
typealias SessionStore = source.Source
