/*
 * Reusable function object returning true when both Boolean arguments are equal.
 */
package brironor

object BooleanEqualsFunction : (Boolean, Boolean) -> Boolean {
    override fun invoke(p1: Boolean, p2: Boolean) = p1 == p2
}
