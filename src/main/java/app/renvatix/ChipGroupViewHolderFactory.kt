/*
 * Inflates filter_chip_group, requires its selected_choices ChipGroup, and builds a
 * ChipGroupViewHolder. Every holder this instance creates reports to the onChoiceClick given at
 * construction.
 */
package app.renvatix

import pl.ixdavia.android.lokalnie.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import app.viewbinding.CardChipGroupBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup

internal class ChipGroupViewHolderFactory(
    private val onChoiceClick: (String, Boolean) -> Unit
) : (LayoutInflater, ViewGroup) -> ChipGroupViewHolder
{
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup
    ): ChipGroupViewHolder
    {
        val view = inflater
            .inflate(R.layout.filter_chip_group, group, false)

        // A missing selected_choices view throws a NullPointerException naming the resource ID.
        val _this_selectedChoices = ViewBindings.findChildViewById<ChipGroup>(view, R.id.selected_choices)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.selected_choices)}")

        // The root must be a MaterialCardView; another root type makes the cast throw.
        return ChipGroupViewHolder(
            CardChipGroupBinding(
                view as MaterialCardView,
                _this_selectedChoices
            ),
            onChoiceClick
        )
    }
}
