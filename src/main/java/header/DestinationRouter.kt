package header

import app.list.ListItem

/**
 * The More tab's first row (MoreFragment puts it at the head of the list): the tab's title.
 */
object DestinationRouter : ListItem
