/*
 * Wraps an IncompleteCart so it can be shown as a ListItem.
 */
package app.cart

import app.list.ListItem
import cart.IncompleteCart

data class IncompleteCartBoxItem(val incompleteCart: IncompleteCart) : ListItem
