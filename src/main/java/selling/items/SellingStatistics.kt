/*
 * SellingItem holding a title, a subtitle and counts of views, follows and messages.
 */
package selling.items

data class SellingStatistics(
    val title: String,
    val subtitle: String,
    val views: Int,
    val follows: Int,
    val messages: Int
) : SellingItem
