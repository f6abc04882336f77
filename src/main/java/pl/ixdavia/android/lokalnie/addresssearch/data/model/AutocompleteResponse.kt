/*
 * Wraps the predictions array of an autocomplete reply; @Keep stops code shrinking from renaming
 * it.
 */
package pl.ixdavia.android.lokalnie.addresssearch.data.model

import androidx.annotation.Keep

@Keep
data class AutocompleteResponse(
    val predictions: List<AutocompletePrediction>
)
