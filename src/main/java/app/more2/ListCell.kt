/*
 * Defines the closed set of list row kinds, each also a ListItem, so a when over a ListCell can
 * cover every case without an else branch.
 */
package app.more2

import app.list.ListItem

sealed class ListCell : ListItem {

    // The badge count is always created as 0.
    data class BadgeCell(val title: String, val badgeCount: Int = 0, val url: String) : ListCell()
    data class LinkCell(val title: String, val url: String) : ListCell()
    /**
     * A section nests its own child rows, which may be any ListItem, not only ListCell.
     */
    data class SectionCell(val title: String, val cells: List<ListItem>) : ListCell()
    data class AuthorizedCell(
        val name: String?,
        val description: String
    ) : ListCell()
    object Divider : ListCell()
    data class SmartItemCell(val hasSmartSubscription: Boolean, val url: String) : ListCell()
    object Footer : ListCell()
    data class Version(val version: String) : ListCell()
    object Separator : ListCell()
    object Spacer : ListCell()
    data class LogoutCell(val progress: Boolean) : ListCell()
}
