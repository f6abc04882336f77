package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class Badge(
    val title: String,
    val backgroundColor: BackgroundColor
) : Fragment.Data {
    /**
     * Channels are plain Ints; no range is enforced here.
     */
    data class BackgroundColor(
        val r: Int,
        val g: Int,
        val b: Int
    )
}
