/*
 * Holds one library's name, description, website URL and logo string as a list entry.
 */
package app.more2

import app.list.ListItem

data class LibraryItem(
    val name: String,
    val description: String,
    val websiteUrl: String,
    val logo: String
) : ListItem
