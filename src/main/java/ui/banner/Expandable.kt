/*
 * Banner expand state: expanded by default, with a no-op click handler unless one is given.
 */
package ui.banner

data class Expandable(
    val isExpanded: Boolean = true,
    val onExpandClick: (Expandable) -> Unit = EmptyExpandHandler,
)
