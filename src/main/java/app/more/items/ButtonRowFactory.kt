/*
 * Builds a LoginViewHolder for the button-row layout and passes the stored click callback through
 * unchanged. Its function type matches the inflate parameter that the typed row delegates take.
 */
package app.more.items

import pl.ixdavia.android.lokalnie.uimore.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import ui.binding.ButtonRowBinding

class ButtonRowFactory(
    private val onButtonClick: () -> Unit
) : (LayoutInflater, ViewGroup) -> LoginViewHolder {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LoginViewHolder {
        // attachToRoot is false because the RecyclerView attaches the view itself; the parent only
        // supplies layout params.
        val view = inflater.inflate(R.layout.item_button_row, parent, false)
        val button = view.findViewById<Button>(R.id.button)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(
                    R.id.button
                ))
            )
        // The cast assumes the layout root is a LinearLayout, and any other root type throws
        // ClassCastException.
        return LoginViewHolder(ButtonRowBinding(view as LinearLayout, button), onButtonClick)
    }
}
