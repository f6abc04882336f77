/*
 * Builds a GraphQL query that loads the sponsor modal for a promoted listing, keyed by a string
 * id, with the context fixed to LISTING in the document text. adapter() decodes the reply's title,
 * description and body into the nested classes. All text pieces in those classes reuse one
 * fragment carrying text, color, size and isBold. Body entries come in two kinds, a list body and
 * a text body, which are told apart by __typename and land in separate nullable fields.
 */
package app.graphql2

import com.apollographql.apollo3.api.StringAdapter
import app.graphql.adapters2.SponsorModalContentAdapter
import app.graphql.adapters3.SponsorModalTextElement as SponsorModalTextElementFragment
import app.graphql.selections.SponsorModalSelections
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class PromotedOfferSponsorContentQuery(
    val id: String,
) : Query<PromotedOfferSponsorContentQuery.Data> {

    /**
     * Both body branches select the same field, elements, so each gets its own alias: GraphQL
     * requires fields sharing one response name in a selection set to have compatible shapes, and
     * the list branch yields lists of lists. The fragment definition follows the operation in the
     * same string.
     */
    override fun document(): String =
            "query PromotedOfferSponsorContent(\$id: String!) { sponsorModalContent(context: LISTING, id: \$id) { title description { __typename ...SponsorModalTextElement } body { __typename ... on SponsorModalList { sponsorModalListElements: elements { __typename ...SponsorModalTextElement } } ... on SponsorModalText { sponsorModalTextElements: elements { __typename ...SponsorModalTextElement } } } } }  fragment SponsorModalTextElement on SponsorModalTextElement { text color size isBold }"

    override fun name(): String = "PromotedOfferSponsorContent"

    override fun id(): String = "a8946831030650f1f49d3cb96a92228737f2c7d89365b82f74f2207af771a0b7"

    data class Data(
        val sponsorModalContent: SponsorModalContent?,
    ) : Query.Data

    data class SponsorModalContent(
        val title: String,
        val description: List<Description>,
        val body: List<Body>,
    )

    /**
     * Each description piece pairs its __typename with the decoded fragment, which is non-null in
     * this model.
     */
    data class Description(
        val __typename: String,
        val sponsorModalTextElement: SponsorModalTextElementFragment,
    )

    /**
     * At most the branch matching __typename carries data; the other stays null.
     */
    data class Body(
        val __typename: String,
        val onSponsorModalList: OnSponsorModalList?,
        val onSponsorModalText: OnSponsorModalText?,
    )

    /**
     * A list body arrives as a list of inner lists, and every inner entry wraps the shared text
     * fragment.
     */
    data class OnSponsorModalList(
        val sponsorModalListElements: List<List<SponsorModalListElement>>,
    )

    data class SponsorModalListElement(
        val __typename: String,
        val sponsorModalTextElement: SponsorModalTextElementFragment,
    )

    data class OnSponsorModalText(
        val sponsorModalTextElements: List<SponsorModalTextElement>,
    )

    data class SponsorModalTextElement(
        val __typename: String,
        val sponsorModalTextElement: SponsorModalTextElementFragment,
    )

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
        writer.name("id")
        /**
         * Only the id is sent; the LISTING context never varies between requests.
         */
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }

    override fun adapter(): Adapter<Data> = SponsorModalContentAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type,
    ).selections(SponsorModalSelections.sponsorModalContentRootSelections).build()

    /**
     * Queries are equal when their ids are. The fixed context is part of the document, not of the
     * state compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotedOfferSponsorContentQuery) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "PromotedOfferSponsorContentQuery(id=$id)"
    }
}
