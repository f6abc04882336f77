/*
 * Binds a homepage header item: a greeting line, with the first name when one is given, and a
 * smart badge. The badge's label and colour depend on whether a smart subscription exists. Tapping
 * the badge passes its URL to the handler given at construction. GreetingAdapterFactory ties this
 * holder to HeaderItem and to GreetingHolderInflater.
 */
package homepage.items

import androidx.core.view.isInvisible
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.ui.resolveColor
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.databinding.GreetingItemBinding
import pl.ixdavia.android.lokalnie.homepage.presentation.UrlActionHandler
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

class GreetingViewHolder(
    binding: GreetingItemBinding,
    internal val onSmartBadgeClick: (String) -> Unit
) : BindingViewHolder<GreetingItemBinding>(binding) {

    override fun bind(item: ListItem) {
        // The cast throws ClassCastException for any other item type, so the factory must route
        // only HeaderItem here.
        with(item as HomepageItem.HeaderItem) {
            // Example: an empty greeting shows an empty string. A greeting with a null or empty
            // firstName uses R.string.greeting. Otherwise greeting_with_name is formatted with
            // both the greeting and the name.
            binding.greeting.text =
                if (greeting.isEmpty()) ""
                else if (firstName.isNullOrEmpty()) itemView.resources.getString(R.string.greeting, greeting)
                else itemView.resources.getString(R.string.greeting_with_name, greeting, firstName)

            with(binding.smartBadge.root) {
                // isInvisible keeps the badge's space in the layout while it is hidden, rather
                // than removing it.
                isInvisible = smartBadge == null
                smartBadge?.let {
                    val textId: Int
                    val color: Int
                    // Subscribers get the check prompt in the theme's colorPrimary, and others get
                    // the subscribe prompt in the platform's primary text colour. Both are
                    // attributes that resolveColor looks up for this view.
                    if (smartBadge.hasSmartSubscription) {
                        textId = R.string.check_smart_subscription
                        color = R.attr.colorPrimary
                    } else {
                        textId = R.string.subscribe_to
                        color = android.R.attr.textColorPrimary
                    }
                    binding.smartBadge.title.setTextColor(itemView.resolveColor(color))
                    binding.smartBadge.title.text = itemView.resources.getString(textId)
                    // The listener is set again on every bind, so a recycled holder opens the URL
                    // of the item it shows now.
                    setOnClickListener { smartBadge.smartUrl.let { onSmartBadgeClick(it) } }
                }
            }
        }
    }

    /**
     * Being a data class, two factories built with the same handler compare equal.
     */
    data class GreetingAdapterFactory(val onSmartBadgeClick: UrlActionHandler) :
        TypedListViewHolderFactory<HomepageItem.HeaderItem>(
            GreetingViewHolder::class.java,
            GreetingHolderInflater(onSmartBadgeClick)
        )
}
