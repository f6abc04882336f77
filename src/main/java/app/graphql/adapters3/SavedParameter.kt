/*
 * Holds a saved filter parameter: its id, type and name, plus a value whose concrete form is told
 * apart by __typename.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.ParameterType

data class SavedParameter(val id: Any, val type: ParameterType, val name: String, val value: Value) : Fragment.Data {
    /**
     * Each of the three nullable slots covers one value kind: plain text, a start and end text
     * range, or selections with their labels.
     */
    data class Value(
        val __typename: String,
        val onSavedParameterValueText: OnSavedParameterValueText?,
        val onSavedParameterValueTextRange: OnSavedParameterValueTextRange?,
        val onSavedParameterValueSelections: OnSavedParameterValueSelections?
    )

    data class OnSavedParameterValueText(val text: String?)
    data class OnSavedParameterValueTextRange(val textRangeEnd: String?, val textRangeStart: String?)
    data class OnSavedParameterValueSelections(val selections: List<String>, val labels: List<String>)

}
