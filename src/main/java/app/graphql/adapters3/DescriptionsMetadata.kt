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
    )
}
