package apollo.api

// Callers import Optional.PresentItem(value): Apollo's Optional.Present.
object Optional {
    fun <V> PresentItem(value: V): com.apollographql.apollo3.api.Optional<V> = com.apollographql.apollo3.api.Optional.Present(value)
}
