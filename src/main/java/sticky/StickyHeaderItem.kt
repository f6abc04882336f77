package sticky

/**
 * A list item that the sticky layout managers keep pinned at the top while the list scrolls past it
 * (homepage: the listing tabs).
 */
interface StickyHeaderItem
