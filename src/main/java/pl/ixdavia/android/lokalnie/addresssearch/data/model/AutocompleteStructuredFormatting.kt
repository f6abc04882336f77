/*
 * Holds a suggestion's display text split into main_text and secondary_text; an absent or null
 * secondary_text leaves the property null.
 */
package pl.ixdavia.android.lokalnie.addresssearch.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class AutocompleteStructuredFormatting(
    @Json(name = "main_text") val mainText: String,
    @Json(name = "secondary_text") val secondaryText: String? = null
)
