package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.DescriptionSize

/**
 * link, size and color may be null; text and isBold are always set.
 */
data class DescriptionsMetadata(
    val isBold: Boolean,
    val link: String?,
    val text: String,
    val size: DescriptionSize?,
    val color: Color?,
) : Fragment.Data {
    data class Color(
        val r: Int,
        val g: Int,
        val b: Int,
    ) {
        // The color adapter reads the channels by their long names.
        val red: Int get() = r
        val green: Int get() = g
        val blue: Int get() = b
    }

    // The description adapters name this color Color2.
    typealias Color2 = Color
}
