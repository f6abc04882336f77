/*
 * Wraps EuRestriction data so it can appear as one SellingItem entry.
 */
package selling.items

import billing.EuRestriction

data class EuRestrictionItem(val euRestrictionData: EuRestriction) : SellingItem
