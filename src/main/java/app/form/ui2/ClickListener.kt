/*
 * Routes a View click to one of three handlers, using an integer tag to decide which casts to
 * apply to the stored target and item.
 */
package app.form.ui2

import android.view.View
import app.core.viewmodel.scopeOf
import app.entity.adapter.TextCardViewHolder
import app.entity.model.CardItem
import app.more.items.LinkRowHolder
import app.more2.ListCell
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.SellAnotherItemSheet
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.SellSimilarItemEffectLambda

// Shared click handler; targetType selects which target and item the click acts on.
class ClickListener(
    private val targetType: Int,
    private val target: Any?,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (targetType) {
            // Tag 0 needs a SellAnotherItemSheet target and a String slug item, and dispatches a
            // sell-similar effect in the scope of the sheet's view model.
            0 -> {
                val sheet = target as SellAnotherItemSheet
                val offerSlug = item as String
                val viewModel = sheet.viewModel
                viewModel.dispatch(scopeOf(viewModel), SellSimilarItemEffectLambda(offerSlug))
            }
            1 -> {
                val holder = target as TextCardViewHolder
                val card = item as CardItem.Text
                holder.onItemClick(card.id)
            }
            else -> {
                val holder = target as LinkRowHolder
                val link = item as ListCell.Link
                holder.onLinkClick(link.destination)
            }
        }
    }
}
