/*
 * Stateless action that does nothing; the default for onRetry.
 */
package lordelin

object NoOpRetryAction : Function0<Unit> {
    override fun invoke() {
    }
}
