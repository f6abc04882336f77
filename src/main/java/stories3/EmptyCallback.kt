/*
 * Reusable no-op () -> Unit, passed as onNextClick in the story preview.
 */
package stories3

internal object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
