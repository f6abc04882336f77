package app.chat

/**
 * The repository behind the type-2 branches of app.auth.RepositoryFetcher (fetch by id) and
 * app.auth.ValueFetcher (the current value), with only the members those call.
 */
interface ChatRepository {
    suspend fun fetch(id: String): Any?

    suspend fun current(): Any?
}
