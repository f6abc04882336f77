package app.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Sets up a RecyclerView with a linear layout in the given [orientation] and the given [adapter].
 * It also disables the change animations of the item animator.
 */
fun RecyclerView.setupRecyclerView(
    adapter: TypedListAdapter,
    orientation: Int
) {
    // Passing false keeps the layout unreversed, so the first item sits at the start.
    layoutManager = LinearLayoutManager(context, orientation, false)
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    this.adapter = adapter
}
