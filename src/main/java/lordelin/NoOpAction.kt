/*
 * Stateless action that does nothing; the default for onConsentCheckedChange.
 */
package lordelin

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
