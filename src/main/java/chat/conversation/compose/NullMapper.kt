/*
 * A single shared function object that maps every input, null included, to null.
 */
package chat.conversation.compose

internal object NullMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
