/*
 * Converts the offer form's name-field metadata between JSON and
 * NameDescriptionMetadataQuery.OfferFormMetadata. The metadata is a default offer type plus a
 * title, a hint, and the minimum and maximum name lengths with their error messages. All seven
 * fields are required, so reading collects each into a nullable local and then asserts every one
 * with !!, while writing emits all seven in responseNames order. The offer type is the only field
 * not passed through a stock scalar adapter; it travels as its raw string through OfferType.
 */
package app.graphql.adapters2

import app.graphql2.NameDescriptionMetadataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

public object OfferFormFieldsAdapter : Adapter<NameDescriptionMetadataQuery.OfferFormMetadata> {
  /**
   * selectName returns positions in this list, so reordering it means renumbering the when
   * branches in fromJson.
   */
  public val responseNames: List<String> = listOf("offerTypeDefault", "nameFieldTitle",
      "nameFieldMaxLength", "nameFieldMaxLengthExceededErrorMessage", "nameFieldMinLength",
      "nameFieldMinLengthNotReachedErrorMessage", "nameFieldHint")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NameDescriptionMetadataQuery.OfferFormMetadata {
    var offerTypeDefault: OfferType?  = null
    var nameFieldTitle: String?  = null
    var nameFieldMaxLength: Int?  = null
    var nameFieldMaxLengthExceededErrorMessage: String?  = null
    var nameFieldMinLength: Int?  = null
    var nameFieldMinLengthNotReachedErrorMessage: String?  = null
    var nameFieldHint: String?  = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // The enum is read as a plain string and mapped with OfferType.fromRawValue; toJson goes
        // the other way by writing rawValue.
        0 -> {
          // nextString()!! throws NullPointerException when the reader yields null for this key.
          val __typename = reader.nextString()!!
          offerTypeDefault= OfferType.fromRawValue(__typename)
        }
        1 -> nameFieldTitle= StringAdapter.fromJson(reader, customScalarAdapters)
        // The lengths are stored as given, and nothing here compares them: min 10 with max 5
        // decodes without error.
        2 -> nameFieldMaxLength= IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> nameFieldMaxLengthExceededErrorMessage= StringAdapter.fromJson(reader,
            customScalarAdapters)
        4 -> nameFieldMinLength= IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> nameFieldMinLengthNotReachedErrorMessage= StringAdapter.fromJson(reader,
            customScalarAdapters)
        6 -> nameFieldHint= StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each !! throws NullPointerException for a key that never appeared, so a response missing
    // only nameFieldHint fails as a whole.
    return NameDescriptionMetadataQuery.OfferFormMetadata(
      offerTypeDefault = offerTypeDefault!!,
      nameFieldTitle = nameFieldTitle!!,
      nameFieldMaxLength = nameFieldMaxLength!!,
      nameFieldMaxLengthExceededErrorMessage =
          nameFieldMaxLengthExceededErrorMessage!!,
      nameFieldMinLength = nameFieldMinLength!!,
      nameFieldMinLengthNotReachedErrorMessage =
          nameFieldMinLengthNotReachedErrorMessage!!,
      nameFieldHint = nameFieldHint!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NameDescriptionMetadataQuery.OfferFormMetadata
  ) {
    // offerTypeDefault is non-null in the value, so its rawValue is written with no null branch.
    writer.name("offerTypeDefault")
    val optionValue = value.offerTypeDefault
    writer.value(optionValue.rawValue)
    writer.name("nameFieldTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.nameFieldTitle)
    writer.name("nameFieldMaxLength")
    IntAdapter.toJson(writer, customScalarAdapters, value.nameFieldMaxLength)
    writer.name("nameFieldMaxLengthExceededErrorMessage")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.nameFieldMaxLengthExceededErrorMessage)
    writer.name("nameFieldMinLength")
    IntAdapter.toJson(writer, customScalarAdapters, value.nameFieldMinLength)
    writer.name("nameFieldMinLengthNotReachedErrorMessage")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.nameFieldMinLengthNotReachedErrorMessage)
    writer.name("nameFieldHint")
    StringAdapter.toJson(writer, customScalarAdapters, value.nameFieldHint)
  }
}
