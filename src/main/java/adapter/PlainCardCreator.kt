/*
 * Inflates a card layout, wraps its MaterialCardView root in a CardBindingAlt and returns it
 * inside a ThirdEventAdapter, for use as a list holder creator.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.card.MaterialCardView
import ui.binding2.CardBindingAlt

object PlainCardCreator : (LayoutInflater, ViewGroup) -> ThirdEventAdapter {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ThirdEventAdapter {
        val layout = inflater.inflate(2131558565, parent, false)

        if (layout == null) {
            throw NullPointerException("rootView")
        }

        // Throws ClassCastException if the inflated layout's root is not a MaterialCardView.
        val card = CardBindingAlt(layout as MaterialCardView)

        return ThirdEventAdapter(card)
    }
}
