/*
 * Inflates the single-row card layout, checks that its text view exists, and wraps card and text
 * in a CardTextBinding for a LinkRowHolder that opens URLs through the stored callback. A missing
 * text view throws a NullPointerException naming the ID, and a root that is not a MaterialCardView
 * fails the cast.
 */
package app.more.items

import pl.ixdavia.android.lokalnie.uimore.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import ui.binding.CardTextBinding

class LinkRowFactory(
    private val onOpenExternal: (String) -> Unit
) : (LayoutInflater, ViewGroup) -> LinkRowHolder {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LinkRowHolder {
        val view = inflater.inflate(R.layout.item_card_row, parent, false)
        val text = view.findViewById<TextView>(R.id.text)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.text
                ))
            )
        return LinkRowHolder(CardTextBinding(view as MaterialCardView, text), onOpenExternal)
    }
}
