/*
 * A list item that pairs an EU restriction with its expandable banner state.
 */
package ui.banner

import app.list.ListItem
import billing.EuRestriction

internal data class EuRestrictionBannerItem(
    val euRestriction: EuRestriction,
    val expandable: Expandable
) : ListItem
