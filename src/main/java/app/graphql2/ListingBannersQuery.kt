/*
 * Defines the banners query for a category. categoryId is an optional variable that
 * serializeVariables writes only when it is set, and the response is parsed into Banner values
 * whose four color fields all go through one BackgroundColor fragment. Because the query is a data
 * class, two queries with the same categoryId compare equal.
 */
package app.graphql2

import app.graphql.adapters2.BannersAdapter
import app.graphql.adapters3.Color
import app.graphql.selections.ListingBannersSelections
import app.schema.QueryType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Info banners shown above the listing of a category. Read by ListingRepositoryImpl, parsed by
 * BannersAdapter and BannerAdapter4.
 */
data class ListingBannersQuery(
    val categoryId: Optional<String?> = Optional.Absent,
) : Query<ListingBannersQuery.Data> {
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type).selections(ListingBannersSelections.rootSelections).build()

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(BannersAdapter, false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "ListingBanners"

    /**
     * Absent writes nothing and leaves $categoryId unset. Present(null) writes categoryId: null,
     * and Present("12") writes categoryId: "12". The present() wrapper unwraps the Optional before
     * NullableStringAdapter writes the value.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        if (categoryId is Optional.Present) {
            // The key is written first, and the value call then completes the pair.
            writer.name("categoryId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, categoryId)
        }
    }

    data class Data(val banners: List<Banner>) : Query.Data

    /**
     * dismissable and showTimesLimit are non-null, while titleIcon, url and
     * showAgainAfterMinTimeInDays may be null. body is a list of styled text runs.
     */
    data class Banner(
        val id: String,
        val title: String,
        val titleIcon: TitleIcon?,
        val url: String?,
        val dismissable: Boolean,
        val showTimesLimit: Int,
        val showAgainAfterMinTimeInDays: Int?,
        val body: List<Context>,
        val titleColor: TitleColor,
        val backgroundColor: BackgroundColor,
        val borderColor: BorderColor,
    )

    data class TitleIcon(val height: Int, val width: Int, val url: String)

    /** One run of banner text with its own style. */
    data class Context(
        val isBold: Boolean?,
        val isHyperlink: Boolean?,
        val text: String,
        val textColor: TextColor?,
    )

    /**
     * Each of the four color wrappers pairs a type name with data from the BackgroundColor
     * fragment, which selects r, g and b on Color.
     */
    data class TextColor(val typename: String, val backgroundColor: Color)

    data class TitleColor(val __typename: String, val backgroundColor: Color)

    data class BackgroundColor(val typename: String, val backgroundColor: Color)

    data class BorderColor(val __typename: String, val backgroundColor: Color)

    companion object {
        const val OPERATION_ID: String = "a152dc04e46d8b930fb9d50a65117e68f58ef2bbae16c04b535aba1e26a70bf2"

        const val OPERATION_DOCUMENT: String =
            "query ListingBanners(\$categoryId: String) { banners(categoryId: \$categoryId) { id title titleIcon { height width url } url dismissable showTimesLimit showAgainAfterMinTimeInDays body { isBold isHyperlink text textColor { __typename ...BackgroundColor } } titleColor { __typename ...BackgroundColor } backgroundColor { __typename ...BackgroundColor } borderColor { __typename ...BackgroundColor } } }  fragment BackgroundColor on Color { r g b }"
    }
}
