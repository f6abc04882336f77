package app.list

/**
 * One view type of a TypedListAdapter (a screen's list of delegates): the TypedListViewHolderFactory under the name the
 * screens use.
 */
typealias AdapterDelegate = TypedListViewHolderFactory<out ListItem>
