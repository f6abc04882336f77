package app.tracking

/**
 * The app's own tracker; userContext holds the partner-marketplace user id of the logged-in user,
 * set on login and after the user-id fetch, cleared on logout.
 */
class LokalnieTracker {
    val userContext = UserContext()

    class UserContext {
        var userId: String? = null
    }
}
