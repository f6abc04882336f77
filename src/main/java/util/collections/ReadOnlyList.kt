/*
 * Defines a read-only list and a SubList view that reads through to its source without copying. A
 * SubList keeps an offset and a length and checks indexes against them.
 */
package util.collections

import util.checks.checkElementIndex
import util.checks.checkRangeIndexes

interface ReadOnlyList<out E> : List<E> {
    class SubList<out E>(
        private val source: ReadOnlyList<E>,
        fromIndex: Int,
        toIndex: Int,
    ) : AbstractList<E>(),
        ReadOnlyList<E> {
        private val offset: Int = fromIndex
        private val length: Int

        init {
            checkRangeIndexes(fromIndex, toIndex, source.size)
            length = (toIndex - fromIndex)
        }

        override val size: Int
            get() = length

        override fun get(index: Int): E {
            checkElementIndex(index, length)
            return source[offset + index]
        }

        override fun subList(
            fromIndex: Int,
            toIndex: Int,
        ): List<E> {
            checkRangeIndexes(fromIndex, toIndex, length)
            // Nested views collapse onto the original source by adding offsets: with offset 2,
            // subList(1, 3) covers source indexes 3 up to 5.
            return SubList(source, offset + fromIndex, offset + toIndex)
        }
    }
}
