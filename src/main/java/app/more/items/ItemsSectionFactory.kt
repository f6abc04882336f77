/*
 * Inflates the card-list layout for one section, finds its nested RecyclerView and title TextView,
 * and hands both, with the card root, to an ItemsSectionHolder. Both callbacks go unused here and
 * are passed on so the holder can wire them into its inner rows. If either view is missing, a
 * NullPointerException naming that resource is thrown.
 */
package app.more.items

import pl.ixdavia.android.lokalnie.uimore.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import ui.binding.CardListBinding

class ItemsSectionFactory(
    private val onOpenExternal: (String) -> Unit,
    private val onOpenLicenses: () -> Unit
) : (LayoutInflater, ViewGroup) -> ItemsSectionHolder {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemsSectionHolder {
        val view = inflater.inflate(R.layout.item_card_list, parent, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.items)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.items
                ))
            )
        val label = view.findViewById<TextView>(R.id.text)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.text
                ))
            )
        // The layout root must be a MaterialCardView, or the cast throws ClassCastException.
        return ItemsSectionHolder(CardListBinding(view as MaterialCardView, recyclerView, label), onOpenExternal, onOpenLicenses)
    }
}
