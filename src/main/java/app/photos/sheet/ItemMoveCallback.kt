/*
 * Lets the user reorder photo rows by horizontal drag. Button, category and action rows can
 * neither move nor take a drop. ItemTouchHelper asks getMovementFlags which rows may move, then
 * calls onMove for each step. onMove swaps the entries in the adapter's list and passes both
 * positions to the constructor's lambda.
 */
package app.photos.sheet

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.list.TypedListAdapter
import app.upload.ui.ActionViewHolder
import app.upload.ui.ButtonViewHolder
import app.di.singleton.CategoryViewHolder
import java.util.Collections

/**
 * The drag directions are START and END, and the swipe directions are none, so rows move only
 * sideways and swiping is off.
 */
class ItemMoveCallback(private val onMove: (Int, Int) -> Unit) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.START or ItemTouchHelper.END, 0) {

  private fun blockDrag(viewHolder: RecyclerView.ViewHolder?): Boolean {
    return viewHolder is ButtonViewHolder ||
        viewHolder is CategoryViewHolder ||
        viewHolder is ActionViewHolder
  }

  override fun getMovementFlags(
      recyclerView: RecyclerView,
      viewHolder: RecyclerView.ViewHolder,
  ): Int {
    if (blockDrag(viewHolder)) return 0
    val swipeFlags = when {
      blockDrag(viewHolder) -> 0
      else -> getSwipeDirs(recyclerView, viewHolder)
    }
    return makeMovementFlags(getDragDirs(recyclerView, viewHolder), swipeFlags)
  }

  override fun onMove(
      recyclerView: RecyclerView,
      viewHolder: RecyclerView.ViewHolder,
      target: RecyclerView.ViewHolder,
  ): Boolean {
    if (blockDrag(target)) return false

    // This assumes the RecyclerView's adapter is a TypedListAdapter; with any other adapter this
    // cast throws.
    val adapter = recyclerView.adapter as TypedListAdapter

    val newList = adapter.currentList.toMutableList()
    // The swap exchanges just these two entries, so [A, B, C, D] dragged from 3 to 2 becomes [A,
    // B, D, C].
    Collections.swap(newList, viewHolder.adapterPosition, target.adapterPosition)
    adapter.submitList(newList)

    // Reported positions are the adapter positions: PhotosViewState puts the photos first
    val from = viewHolder.adapterPosition
    // Dragging from adapter position 3 to 2 reports (3, 2).
    val to = target.adapterPosition

    onMove.invoke(from, to)

    return true
  }

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
