/*
 * Inflates layout_filter_checkable_card, looks up its checkBox and then its title_text, and builds
 * a ChoiceViewHolder that reports to the shared onChoiceClick.
 */
package app.renvatix

import pl.ixdavia.android.lokalnie.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.CheckableCardBinding
import com.google.android.material.card.MaterialCardView

internal class ChoiceViewHolderFactory(
    private val onChoiceClick: (String, Boolean) -> Unit
) : (LayoutInflater, ViewGroup) -> ChoiceViewHolder
{
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup
    ): ChoiceViewHolder
    {
        val view = inflater
            .inflate(R.layout.layout_filter_checkable_card, group, false)
        // Tracks the lookup in progress, so the final exception names the first absent view. If
        // checkBox is missing, the message names checkBox. If checkBox is found but title_text is
        // missing, it names title_text.
        var missingId = R.id.checkBox
        val _this_checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBox)
        if (_this_checkBox != null) {
            missingId = R.id.title_text
            val _this_titleText = ViewBindings.findChildViewById<TextView>(view, R.id.title_text)
            if (_this_titleText != null) {
                val binding = CheckableCardBinding (
                    view as MaterialCardView,
                    _this_checkBox,
                    _this_titleText,
                )

                return ChoiceViewHolder(binding, onChoiceClick)
            }
        }
        // Reached only when one of the two lookups returned null.
        throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(missingId)}")
    }
}
