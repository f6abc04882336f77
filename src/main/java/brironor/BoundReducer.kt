/*
 * Turns a two-argument block into one, fixing its second argument.
 */
package brironor

class BoundReducer(
    private val argument: Any?,
    private val block: (Any?, Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = block(p1, argument)
}
