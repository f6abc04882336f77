/*
 * Renders a divider row in a list: the factory inflates one of two divider layouts by type and
 * wraps it in a holder, which sets the divider's four margins on each bind. Margins arrive as
 * optional dimension resource ids and are converted to pixels at bind time. The bound item must be
 * an EmptyListItem, and nothing is read from it.
 */
package pl.ixdavia.android.lokalnie.core.presentation.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.list.BindingViewHolder
import app.list.EmptyListItem
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.view.holder.ListItemCardDividerBinding
import app.view.holder.ListItemViewDividerBinding
import pl.ixdavia.android.lokalnie.R

class DividerItemViewHolder(
  binding: ViewBinding,
  val margins: MarginLayoutParams?
) : BindingViewHolder<ViewBinding>(binding) {

  override fun bind(item: ListItem) {
    (item as EmptyListItem)
    // Both layouts must contain a view with id divider, or the !! throws.
    val listDivider = binding.root.findViewById<View>(R.id.divider)!!
    val layoutParams = listDivider.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.apply {
      marginStart = resolveMarginSize(margins?.marginStart)
      topMargin = resolveMarginSize(margins?.marginTop)
      bottomMargin = resolveMarginSize(margins?.marginBottom)
      marginEnd = resolveMarginSize(margins?.marginEnd)
    }
    // Reassigning the params requests a new layout, so the changed margins take effect.
    listDivider.layoutParams = layoutParams
  }

  /**
   * A null id yields 0, so an unspecified side loses any margin it had.
   */
  fun resolveMarginSize(dimenRes: Int?) =
    dimenRes?.let { itemView.resources.getDimensionPixelSize(it) } ?: 0

  class Factory(
    type: Type,
    margins: MarginLayoutParams?
  ) : TypedListViewHolderFactory<EmptyListItem>(
    DividerItemViewHolder::class.java,
    { inflater, parent ->
      val binding = when (type) {
        Type.DEFAULT -> ListItemViewDividerBinding.inflate(inflater, parent, false)
        Type.MATERIAL_CARD -> ListItemCardDividerBinding.inflate(inflater, parent, false)
      }

      DividerItemViewHolder(binding, margins)
    }
  ) {

    @Suppress("EnumConstantName")
    enum class Type { DEFAULT, MATERIAL_CARD }
  }

  data class MarginLayoutParams(
    val marginStart: Int? = null,
    val marginEnd: Int? = null,
    val marginTop: Int? = null,
    val marginBottom: Int? = null
  )
}
