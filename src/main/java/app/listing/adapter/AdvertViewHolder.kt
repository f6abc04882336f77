/*
 * Fills one advert row with the title, the city, a thumbnail loaded by Coil, a formatted price,
 * and a line made of two resource strings in different colours joined by a narrow no-break space.
 * A row click goes through ClickListener, which passes the advert's URL to clickAction.
 * AdvertDelegate pairs this holder with AdvertInflater so that a typed list factory builds it for
 * AdvertItem entries.
 */
package app.listing.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import app.list.BindingViewHolder
import app.list.ListItem as ListEntry
import pl.ixdavia.android.lokalnie.R
import app.list.TypedListViewHolderFactory
import app.listing.items.ListItem
import app.ui.text.CurrencyFormatter
import coil.load
import coil.size.ViewSizeResolver
import com.google.android.material.color.MaterialColors
import layout.AdvertLayout

class AdvertViewHolder(
    binding: AdvertLayout,
    val clickAction: (String) -> Unit,
) : BindingViewHolder<AdvertLayout>(binding) {

    /**
     * Created once per holder and used only to resolve allegroColor against R.style.Theme_Lokalnie
     * rather than the item view's own theme.
     */
    private val themedContext = ContextThemeWrapper(itemView.context, R.style.Theme_Lokalnie)

    override fun bind(item: ListEntry) {
        // The as-cast throws ClassCastException for any other entry type, and it smart-casts item
        // so that item.data can be used below.
        item as ListItem.AdvertItem
        binding.apply {
            // Set on every bind so that a recycled holder reports the entry it now shows, not an
            // earlier one.
            itemView.setOnClickListener(ClickListener(this@AdvertViewHolder, item))
            title.text = item.data.title
            location.text = item.data.location.city
            thumbnail.load(item.data.photo.imageUrl) {
                crossfade(true)
                placeholder(ColorDrawable(MaterialColors.getColor(itemView, R.attr.colorSurfaceContainerHigh)))
                error(ContextCompat.getDrawable(itemView.context, R.drawable.ic_advert_placeholder_24))
                // Coil waits for the thumbnail's measured size and decodes to it. The placeholder
                // colour shows in the meantime, and the error drawable replaces it on failure.
                size(ViewSizeResolver(thumbnail))
            }
            price.text = CurrencyFormatter.format(
                item.data.priceCents,
                CurrencyFormatter.FormatStyle.WithNoZeroMinorParts(itemView.context, R.dimen.price_minor_text_size),
            )
            from.setText(
                SpannableStringBuilder().append(
                    SpannableString(itemView.context.getString(R.string.listing_advert_from)).apply {
                        // The span covers the whole string, and the colour falls back to black if
                        // textColorSecondary can't be resolved.
                        setSpan(
                            ForegroundColorSpan(MaterialColors.getColor(itemView.context, android.R.attr.textColorSecondary, Color.BLACK)),
                            0,
                            length,
                            0,
                        )
                    },
                )
                    .append(NARROW_NO_BREAK_SPACE)
                    .append(
                        SpannableString(itemView.context.getString(R.string.listing_advert_allegro)).apply {
                            setSpan(
                                ForegroundColorSpan(MaterialColors.getColor(themedContext, R.attr.allegroColor, Color.BLACK)),
                                0,
                                length,
                                0,
                            )
                        },
                    ),
                TextView.BufferType.SPANNABLE,
            )
        }
    }

    class AdvertDelegate(clickAction: (String) -> Unit) :
        TypedListViewHolderFactory<ListItem.AdvertItem>(AdvertViewHolder::class.java, AdvertInflater(clickAction))

    companion object {
        private const val NARROW_NO_BREAK_SPACE = "\u202F"
    }
}
