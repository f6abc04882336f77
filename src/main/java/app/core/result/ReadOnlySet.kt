/*
 * All Set queries go to the wrapped set. Equality and hash follow that set too, so a ReadOnlySet
 * equals a plain set with the same elements.
 */
package app.core.result

class ReadOnlySet<A>(val elements: Set<A>) : L2.a_2<Any?, A>, Set<A> by elements {
    override fun equals(other: Any?) = when (other) {
        is ReadOnlySet<*> -> this.elements == other.elements
        is Set<*> -> this.elements == other
        else -> false
    }

    override fun hashCode() = this.elements.hashCode()

    override fun toString() = "Set(${toModel().joinToString(prefix = "[", postfix = "]")})"

    private fun toModel() = elements.toMutableList()
}
