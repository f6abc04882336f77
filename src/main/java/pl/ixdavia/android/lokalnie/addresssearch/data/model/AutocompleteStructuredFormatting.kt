package pl.ixdavia.android.lokalnie.addresssearch.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json as b_2

/**
 * Only secondaryText may be missing, and it then defaults to null.
 */
@Keep
data class AutocompleteStructuredFormatting(
    @b_2(name = "main_text") val mainText: String,
    @b_2(name = "secondary_text") val secondaryText: String? = null
)
