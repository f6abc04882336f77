package app.core.result

import compose.selection.UpdateLambda

class ReadOnlySetProvider(
    val factory: UpdateLambda,
    val source: ReadOnlySet<*>
) : () -> Any? {
    /**
     * The first element follows set iteration order. An empty or one-element source gives an empty
     * set.
     */
    override fun invoke(): Any? {
        // every element of the source except the first one
        val familyParams = ReadOnlySet(source.elements.asSequence().drop(1).toSet())
        return factory.resolveFamily(familyParams)
    }
}
