package footer

import app.list.ListItem

/**
 * The closing row of a list (the category picker's last row): a plain spacer.
 */
object FooterItem : ListItem
