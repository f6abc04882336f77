package scroll

/**
 * Remembers the list item a screen last scrolled to the top for (the category step's selected category), so a later
 * list with the same item does not scroll again. FeatureComponent gives each category step a new one.
 */
class ScrollToTopHelper<T> {
    var anchorItem: T? = null
}
