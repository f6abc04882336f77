package chat.conversation.compose

import kotlin.jvm.internal.Lambda

class ListItemGetter(val items: List<*>, val kind: Int) : Lambda<Any?>(1), Function1<Int, Any?> {

    // Reads the item at [index]; the result is not used and null is returned.
    override fun invoke(index: Int): Any? {
        val items = this.items

        // Both branches read the same way. An index out of range throws.
        when (kind) {
            0 -> items[index]
            else -> items[index]
        }
        return null
    }
}
