package sticky

/**
 * Told by the sticky header helper when a header is pinned at the top of the list or taken off;
 * the home tab reads isHeaderSticky to decide whether a tab's scroll state is saved and restored.
 */
class StickyListener {
    var isHeaderSticky: Boolean = false
        private set

    fun onAttached() {
        isHeaderSticky = true
    }

    fun onDetached() {
        isHeaderSticky = false
    }
}
