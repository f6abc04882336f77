/*
 * Shows an AuthorizedCell as an optional name and a formatted description with one fixed substring
 * tinted, and falls back to a placeholder when neither has text. Strings come from the Resources
 * given by DetailsInflater, and the tint colour is resolved once per holder on first bind and
 * reused on every rebind.
 */
package app.more.items

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.list.BindingViewHolder
import com.google.android.material.color.MaterialColors
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.more2.ListCell
import ui.binding.DetailsBinding

class DetailsViewHolder(
        binding: DetailsBinding,
        private val resources: Resources
) : BindingViewHolder<DetailsBinding>(binding) {

    // color resolved from a theme attribute of the description view
    private val textColor by lazy { MaterialColors.getColor(binding.description, 2130968848) }

    override fun bind(item: ListItem) {
        item as ListCell.AuthorizedCell

        (binding as DetailsBinding).apply {
            name.text = item.name ?: ""
            name.visibility = if (!item.name.isNullOrEmpty()) View.VISIBLE else View.GONE

            // The description is inserted into a format string, and the span covers the first
            // occurrence of a second string inside the result; e.g. for a result "ab XY" and part
            // "XY", indexOf gives 3 and the span runs from 3 to 5.
            val descFormat = resources.getString(2131952216, item.description)
            val coloredPart = resources.getString(2131952215)
            val formattedDesc = SpannableString(descFormat)
            val spanStart = descFormat.indexOf(coloredPart)
            formattedDesc.setSpan(ForegroundColorSpan(textColor), spanStart, coloredPart.length + spanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            description.text = formattedDesc
            description.visibility = if (item.description.isNotBlank()) View.VISIBLE else View.GONE
            // The placeholder shows only when the name is null or blank and the description is
            // blank; e.g. name null with description " " hides both texts and shows it.
            emptyDataPlaceholder.visibility = if (!item.name.isNullOrBlank() || item.description.isNotBlank()) View.GONE else View.VISIBLE
        }
    }

    class DetailsDelegate(
            viewHolderClass: Class<*>,
            factory: (inflater: LayoutInflater, parent: ViewGroup) -> BindingViewHolder<*>,
            areItemsTheSame: ((oldItem: ListCell.AuthorizedCell, newItem: ListCell.AuthorizedCell) -> Boolean)?,
            areContentsTheSame: ((oldItem: ListCell.AuthorizedCell, newItem: ListCell.AuthorizedCell) -> Boolean)?,
            flags: Int
    ) : TypedListViewHolderFactory<ListCell.AuthorizedCell>(viewHolderClass, factory, areItemsTheSame, areContentsTheSame, flags)

}
