/*
 * Stores the user's parameter filter entries, chosen options and typed range bounds, each keyed by
 * parameter id plus title.
 */
package app.filters.listing

import pl.ixdavia.android.lokalnie.filters.presentation.validation.RangeNumericErrorType

data class ParametersInput(val choices: Map<Parameter, List<Choice>> = emptyMap(),
                           val modifiedRange: Map<Parameter, RangeInput> = emptyMap()) {

    /**
     * Equality covers both fields, so a lookup needs the same key and title.
     */
    data class Parameter(val key: String,
                         val title: String)

    data class Choice(val id: String,
                      val value: String)

    data class RangeInput(val fromValue: String,
                          val toValue: String,
                          val isFromInputValid: Boolean,
                          val isToInputValid: Boolean,
                          val inputErrorType: RangeNumericErrorType?)

    companion object {
        /**
         * Shared default with both maps empty.
         */
        val EMPTY = ParametersInput()
    }
}
