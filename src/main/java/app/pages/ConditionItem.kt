/*
 * List row for one condition, with its title, description and selected flag.
 */
package app.pages

import app.list.ListItem

data class ConditionItem(val condition: String, val title: String, val description: String, val selected: Boolean) : ListItem
