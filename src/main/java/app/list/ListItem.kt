package app.list

/**
 * An item of a TypedListAdapter list; the adapter picks its view holder factory by the item's class.
 */
interface ListItem
