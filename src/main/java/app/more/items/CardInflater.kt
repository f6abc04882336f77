/*
 * Creates a CardViewHolder for each card row, pairing a new CardRowBinding with the openSettings
 * callback given at construction.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.CardRowBinding

class CardInflater(
        val openSettings: () -> Unit
) : (LayoutInflater, ViewGroup) -> CardViewHolder {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CardViewHolder {
        return CardViewHolder(
                CardRowBinding.inflate(inflater, parent, false),
                openSettings
        )
    }

}
