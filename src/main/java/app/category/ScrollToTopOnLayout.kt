package app.category

import android.view.ViewTreeObserver

/**
 * Scrolls the category list back to its top after the next layout pass, once: the listener removes itself first
 * (SelectCategoryFragment adds it when the selected category changed).
 */
internal class ScrollToTopOnLayout(private val fragment: SelectCategoryFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val recyclerView = fragment.binding.recyclerView
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        recyclerView.scrollToPosition(0)
    }
}
