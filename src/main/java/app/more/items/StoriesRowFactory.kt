/*
 * Inflates the multi-row card layout and builds a StoriesRowHolder whose container triggers the
 * stored stories callback. Both the container and the text view must be present, or a
 * NullPointerException naming the missing ID is thrown.
 */
package app.more.items

import pl.ixdavia.android.lokalnie.uimore.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import ui.binding.CardContainerBinding

class StoriesRowFactory(
    private val onStoriesClick: () -> Unit
) : (LayoutInflater, ViewGroup) -> StoriesRowHolder {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StoriesRowHolder {
        val view = inflater.inflate(R.layout.item_card_rows, parent, false)
        val container = view.findViewById<LinearLayout>(R.id.container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.container
                ))
            )
        // The text view is only checked for presence. Its reference is not kept in the binding, so
        // the holder cannot change its content.
        view.findViewById<TextView>(R.id.text)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.text
                ))
            )
        // The layout root must be a MaterialCardView, or the cast throws ClassCastException.
        return StoriesRowHolder(CardContainerBinding(view as MaterialCardView, container), onStoriesClick)
    }
}
