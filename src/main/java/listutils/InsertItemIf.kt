package listutils

/**
 * The list with item added at its end when condition holds, else the list itself.
 */
fun <T> List<T>.insertItemIf(item: T, condition: () -> Boolean): List<T> = if (condition()) this + item else this
