/*
 * Holds one autocomplete suggestion; Moshi maps the snake_case JSON keys place_id and
 * structured_formatting onto these properties through @Json.
 */
package pl.ixdavia.android.lokalnie.addresssearch.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class AutocompletePrediction(
    @Json(name = "place_id") val placeId: String,
    @Json(name = "structured_formatting") val structuredFormatting: AutocompleteStructuredFormatting,
    val description: String
)
