/*
 * Reusable (Boolean) -> Unit that discards its argument, passed as pauseStories in previews.
 */
package stories3

internal object IgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
