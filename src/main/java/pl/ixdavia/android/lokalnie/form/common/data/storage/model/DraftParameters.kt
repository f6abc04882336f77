/*
 * Gathers parameter input state, an optional energy efficiency entry and error text. Per-field
 * errors are keyed by string, and selections are kept as sets of Item.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftParameters(
    val parametersInput: ParametersInput,
    val energyEfficiencyParameter: EnergyEfficiencyParameter? = null,
    val parametersErrorMessage: String?,
    val parametersErrors: Map<String, String>
) {
    /**
     * Every field has a default, so EnergyEfficiencyParameter() is a valid empty instance.
     */
    @Keep
    data class EnergyEfficiencyParameter(
        val id: String? = null,
        val documentId: String? = null,
        val selected: Set<Item> = emptySet()
    )

    @Keep
    data class Item(
        val id: String,
        val name: String
    )

    /**
     * Every collection defaults to empty, so ParametersInput() starts with nothing expanded,
     * selected or modified.
     */
    @Keep
    data class ParametersInput(
        val expanded: Set<String> = emptySet(),
        val selected: Map<String, Set<Item>> = emptyMap(),
        val modifiedSingleValue: Map<String, String> = emptyMap(),
        val modifiedRange: Map<String, Range> = emptyMap(),
        val parametersNames: Map<String, String> = emptyMap()
    ) {
        /**
         * Both bounds stay as raw strings, and no order between from and to is enforced here.
         */
        data class Range(
            val from: String,
            val to: String
        )
    }
}
