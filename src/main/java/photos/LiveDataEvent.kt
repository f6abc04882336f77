package photos

/**
 * A one-shot value for LiveData observers: the first getContentIfNotHandled hands it out, later calls (a redelivery
 * to a new observer) get null.
 */
class LiveDataEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
