package pl.ixdavia.android.lokalnie.addresssearch.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json as b_2

/**
 * Both placeId and structuredFormatting are non-null, so every prediction must carry them.
 */
@Keep
data class AutocompletePrediction(
    @b_2(name = "place_id") val placeId: String,
    @b_2(name = "structured_formatting") val structuredFormatting: AutocompleteStructuredFormatting,
    val description: String
)
