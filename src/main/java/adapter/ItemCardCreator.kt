/*
 * Inflates a card layout, wraps its MaterialCardView root in a CardBinding and returns it inside a
 * FirstEventAdapter, so the object can serve as a holder creator.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.card.MaterialCardView
import ui.binding2.CardBinding

object ItemCardCreator : (LayoutInflater, ViewGroup) -> FirstEventAdapter {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FirstEventAdapter {
        // attachToRoot is false, so the parent supplies only layout params; the list attaches the
        // view itself later.
        val layout = inflater.inflate(2131558563, parent, false)

        if (layout == null) {
            throw NullPointerException("rootView")
        }

        val card = CardBinding(layout as MaterialCardView)

        return FirstEventAdapter(card)
    }
}
