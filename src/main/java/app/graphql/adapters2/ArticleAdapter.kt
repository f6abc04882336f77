/*
 * Converts a PromotedOfferSponsorContentQuery.SponsorModalContent to and from a JSON object with
 * three keys. fromJson asks the reader which name from responseNames comes next and stores that
 * value in a local variable. When no known names remain, it builds the object. toJson writes the
 * same keys in a fixed order. Both array fields are handled by wrapping an element adapter with
 * obj(true) and then list(). TypenameWrapperAdapter2 handles description elements and
 * SponsorModalAdapter handles body elements.
 */
package app.graphql.adapters2

import app.graphql2.PromotedOfferSponsorContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal object ArticleAdapter : Adapter<PromotedOfferSponsorContentQuery.SponsorModalContent> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PromotedOfferSponsorContentQuery.SponsorModalContent {
        // Each local stays null until its key is read, and a key that appears twice keeps the
        // later value.
        var title: String? = null
        var description: List<PromotedOfferSponsorContentQuery.Description>? = null
        var body: List<PromotedOfferSponsorContentQuery.Body>? = null
        while (true) {
            // The index returned is the key's position in responseNames, so that list and these
            // branches must change together; -1 at the end of the object falls to else and ends
            // the loop.
            when (reader.selectName(responseNames)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description =
                        TypenameWrapperAdapter2.obj(true).list().fromJson(
                            reader,
                            customScalarAdapters
                        )

                2 -> body = SponsorModalAdapter.obj(true).list().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        // All three fields are required, so a key absent from the JSON makes its !! throw
        // NullPointerException instead of building a partial object.
        return PromotedOfferSponsorContentQuery.SponsorModalContent(
            title = title!!,
            description = description!!,
            body = body!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PromotedOfferSponsorContentQuery.SponsorModalContent
    ) {
        // Only name/value pairs are written here; the surrounding braces come from whichever
        // caller wraps this adapter, such as an obj() wrapper.
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        TypenameWrapperAdapter2.obj(true).list().toJson(
            writer,
            customScalarAdapters,
            value.description
        )
        writer.name("body")
        SponsorModalAdapter.obj(true).list().toJson(
            writer,
            customScalarAdapters,
            value.body
        )
    }

    val responseNames = listOf("title", "description", "body")
}
