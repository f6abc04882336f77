/*
 * Reads OfferFormSimilarOfferData, whose fields depend on its GraphQL type, by first finding
 * __typename and then reading zero, one or both fragments from the same object. Each fragment is
 * chosen by evaluating a type condition against the typename, the operation variables and the
 * adapter context. Each fragment read starts with a rewind, so the fragment adapter sees the
 * object from its first field. toJson writes __typename and then the fields of whichever fragments
 * are non-null, all into one object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.evaluate
import app.graphql2.OfferFormSimilarOfferDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object SimilarOfferDataAdapter2 : Adapter<OfferFormSimilarOfferDataQuery.OfferFormSimilarOfferData> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): OfferFormSimilarOfferDataQuery.OfferFormSimilarOfferData {
    var typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        else -> break@loop
      }
    }
    // Throws IllegalStateException when the object has no __typename, because neither type
    // condition can be evaluated without it.
    check(typename != null) { "__typename was not found" }

    // check the type of the object
    val typeConditions = possibleTypes("OfferFormNonOwnerSimilarOfferData")
    val adapterContext = customScalarAdapters.adapterContext
    val variables = adapterContext.variables()
    // Holds OfferAdapter3's result only when typename satisfies the
    // OfferFormNonOwnerSimilarOfferData condition; otherwise it stays null.
    val nonOwnerData = if (evaluate(typeConditions, variables, typename, adapterContext, null)) {
      // read the fragment from the start of the object
      reader.rewind()
      OfferAdapter3.readOffer(reader, customScalarAdapters)
    } else null

    val ownerTypeConditions = possibleTypes("OfferFormOwnerSimilarOfferData")
    // This check is evaluated independently of the first one. A typename matching both conditions
    // fills both fields, and one matching neither leaves both null.
    val isOwnerData = evaluate(ownerTypeConditions, variables, typename, adapterContext, null)
    val ownerData = if (isOwnerData) {
      // read the fragment from the start of the object
      reader.rewind()
      OfferDraftAdapter2.fromJson(reader, customScalarAdapters)
    } else null

    return OfferFormSimilarOfferDataQuery.OfferFormSimilarOfferData(
      __typename = typename,
      onOfferFormNonOwnerSimilarOfferData = nonOwnerData,
      onOfferFormOwnerSimilarOfferData = ownerData,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferFormSimilarOfferDataQuery.OfferFormSimilarOfferData,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragments are written one after the other into the same object, non-owner first. A null
    // fragment writes nothing.
    value.onOfferFormNonOwnerSimilarOfferData?.let { OfferAdapter3.writeOffer(writer, customScalarAdapters, it) }
    value.onOfferFormOwnerSimilarOfferData?.let { OfferDraftAdapter2.toJson(writer, customScalarAdapters, it) }
  }
}
