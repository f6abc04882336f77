/*
 * Inflates a card layout without attaching it to the parent and wraps its MaterialCardView root in
 * a SwitchableCardBinding. The first constructor argument is passed as 0. The result is returned
 * inside a SecondEventAdapter, for use as a list holder creator.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.card.MaterialCardView
import ui.binding2.SwitchableCardBinding

object CompactCardCreator : (LayoutInflater, ViewGroup) -> SecondEventAdapter {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SecondEventAdapter {
        val layout = inflater.inflate(2131558597, parent, false)

        if (layout == null) {
            throw NullPointerException("rootView")
        }

        // Throws ClassCastException if the inflated root is not a MaterialCardView.
        val card = SwitchableCardBinding(0, layout as MaterialCardView)

        return SecondEventAdapter(card)
    }
}
