/*
 * Stateless action that does nothing; the default for onClose.
 */
package lordelin

object NoOpClickAction : Function0<Unit> {
    override fun invoke() {
    }
}
