/*
 * A () -> Unit callback whose invoke does nothing when called.
 */
package app.chat.compose

class NoOpAction : () -> Unit {
    override fun invoke() {}
}
