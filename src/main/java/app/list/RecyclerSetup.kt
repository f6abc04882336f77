package app.list

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Sets up a RecyclerView with a linear layout in the given [orientation] and the given [adapter].
 * It also disables the change animations of the item animator.
 * With [applyBottomInsets] the list keeps its last items above the navigation bar: its bottom padding follows the inset.
 */
fun RecyclerView.setupRecyclerView(
    adapter: TypedListAdapter,
    orientation: Int = RecyclerView.VERTICAL,
    applyBottomInsets: Boolean = false,
) {
    // Passing false keeps the layout unreversed, so the first item sits at the start.
    layoutManager = LinearLayoutManager(context, orientation, false)
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    this.adapter = adapter
    if (applyBottomInsets) {
        clipToPadding = false
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
    }
}
