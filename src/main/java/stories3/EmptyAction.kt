/*
 * Reusable no-op () -> Unit, passed as onBackClick in the story preview.
 */
package stories3

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
