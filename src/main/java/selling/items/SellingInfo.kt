/*
 * SellingItem carrying an optional description, which may be null.
 */
package selling.items

data class SellingInfo(val description: String?) : SellingItem
