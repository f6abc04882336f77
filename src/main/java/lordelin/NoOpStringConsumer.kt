/*
 * Ignores the message it receives; the default for onLordeLin.
 */
package lordelin

object NoOpStringConsumer : Function1<String?, Unit> {
    override fun invoke(p0: String?) {
    }
}
