package app.following.listing

import app.list.ListItem

/**
 * The following list's row beside the offers (app.ui.holders.FullSpanViewHolder binds it across every column; the list's
 * adapter matches a row by its exact class): the footer FollowingListingFragment appends after the offers.
 */
class ListingItem : ListItem

val ListingFooter = ListingItem()
