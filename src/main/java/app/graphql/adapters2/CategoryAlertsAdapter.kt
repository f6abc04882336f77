/*
 * Converts the form-metadata object of the category metadata query between JSON and its Kotlin
 * model, using eleven fields: ten strings and one Int. fromJson matches each name against
 * RESPONSE_NAMES by position and stores the value in a local slot, then builds the model once the
 * object has no more names. Every field is required. toJson writes the same eleven names in the
 * same order. Neither method opens or closes the JSON object, so the caller must already be inside
 * it.
 */
package app.graphql.adapters2

import app.graphql2.CategoryMetadataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CategoryAlertsAdapter : Adapter<CategoryMetadataQuery.OfferFormMetadata> {
  /**
   * Order matters here. selectName returns a name's index in this list, and the when branches in
   * fromJson are keyed by those indices. Inserting or reordering an entry without renumbering the
   * branches stores values in the wrong fields. For example, index 2 must stay the one Int field.
   */
  val RESPONSE_NAMES = listOf(
    "categoryFieldSuggestedCategoriesTitle",
    "androidCategoryFieldAllCategories",
    "categoryFieldSuggestedCategoriesMaxReturned",
    "unsupportedLokalnieCategoryAlertAbortActionTitle",
    "unsupportedLokalnieCategoryAlertMessage",
    "unsupportedLokalnieCategoryAlertRedirectActionTitle",
    "unsupportedLokalnieCategoryAlertTitle",
    "unsupportedLokalnieCategoryRedirectUrl",
    "categoryChangeDataLossAlertMessage",
    "categoryChangeDataLossAlertAbortActionTitle",
    "categoryChangeDataLossAlertConfirmActionTitle"
  )

  /**
   * Each local starts as null so that a field missing from the JSON can be detected at the end. A
   * name that appears twice overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryMetadataQuery.OfferFormMetadata {
    var _categoryFieldSuggestedCategoriesTitle: String? = null
    var _androidCategoryFieldAllCategories: String? = null
    var _categoryFieldSuggestedCategoriesMaxReturned: Int? = null
    var _unsupportedLokalnieCategoryAlertAbortActionTitle: String? = null
    var _unsupportedLokalnieCategoryAlertMessage: String? = null
    var _unsupportedLokalnieCategoryAlertRedirectActionTitle: String? = null
    var _unsupportedLokalnieCategoryAlertTitle: String? = null
    var _unsupportedLokalnieCategoryRedirectUrl: String? = null
    var _categoryChangeDataLossAlertMessage: String? = null
    var _categoryChangeDataLossAlertAbortActionTitle: String? = null
    var _categoryChangeDataLossAlertConfirmActionTitle: String? = null

    // The loop ends when selectName returns an index outside 0 to 10. The Apollo reader returns -1
    // once the current object has no more names, and it skips names not in the list, so extra
    // fields from the server are ignored.
    while (true) {
      when (reader.selectName(CategoryAlertsAdapter.RESPONSE_NAMES)) {
        0 -> _categoryFieldSuggestedCategoriesTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _androidCategoryFieldAllCategories = StringAdapter.fromJson(reader, customScalarAdapters)
        // This is the only Int field; every other branch reads a string.
        2 -> _categoryFieldSuggestedCategoriesMaxReturned = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _unsupportedLokalnieCategoryAlertAbortActionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _unsupportedLokalnieCategoryAlertMessage = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _unsupportedLokalnieCategoryAlertRedirectActionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> _unsupportedLokalnieCategoryAlertTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> _unsupportedLokalnieCategoryRedirectUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> _categoryChangeDataLossAlertMessage = StringAdapter.fromJson(reader, customScalarAdapters)
        9 -> _categoryChangeDataLossAlertAbortActionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        10 -> _categoryChangeDataLossAlertConfirmActionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is non-null in the model. Each !! therefore turns a field that was absent from
    // the JSON into a NullPointerException here, rather than producing a half-built object.
    return CategoryMetadataQuery.OfferFormMetadata(
        categoryFieldSuggestedCategoriesTitle = _categoryFieldSuggestedCategoriesTitle!!,
        androidCategoryFieldAllCategories = _androidCategoryFieldAllCategories!!,
        categoryFieldSuggestedCategoriesMaxReturned = _categoryFieldSuggestedCategoriesMaxReturned!!,
        unsupportedLokalnieCategoryAlertAbortActionTitle = _unsupportedLokalnieCategoryAlertAbortActionTitle!!,
        unsupportedLokalnieCategoryAlertMessage = _unsupportedLokalnieCategoryAlertMessage!!,
        unsupportedLokalnieCategoryAlertRedirectActionTitle = _unsupportedLokalnieCategoryAlertRedirectActionTitle!!,
        unsupportedLokalnieCategoryAlertTitle = _unsupportedLokalnieCategoryAlertTitle!!,
        unsupportedLokalnieCategoryRedirectUrl = _unsupportedLokalnieCategoryRedirectUrl!!,
        categoryChangeDataLossAlertMessage = _categoryChangeDataLossAlertMessage!!,
        categoryChangeDataLossAlertAbortActionTitle = _categoryChangeDataLossAlertAbortActionTitle!!,
        categoryChangeDataLossAlertConfirmActionTitle = _categoryChangeDataLossAlertConfirmActionTitle!!
    )
  }

  /**
   * Writes the fields in RESPONSE_NAMES order, so fromJson fills every slot when it reads the
   * output back. The values are never null, so no null handling is needed.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryMetadataQuery.OfferFormMetadata) {
    writer.name("categoryFieldSuggestedCategoriesTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryFieldSuggestedCategoriesTitle)

    writer.name("androidCategoryFieldAllCategories")
    StringAdapter.toJson(writer, customScalarAdapters, value.androidCategoryFieldAllCategories)

    writer.name("categoryFieldSuggestedCategoriesMaxReturned")
    // also writes the name of the following field
    IntAdapter.toJson(writer, customScalarAdapters, value.categoryFieldSuggestedCategoriesMaxReturned); writer.name("unsupportedLokalnieCategoryAlertAbortActionTitle")
    // The key for this value was already written on the previous line, so adding another
    // writer.name call here would emit the key twice.
    StringAdapter.toJson(writer, customScalarAdapters, value.unsupportedLokalnieCategoryAlertAbortActionTitle)

    writer.name("unsupportedLokalnieCategoryAlertMessage")
    StringAdapter.toJson(writer, customScalarAdapters, value.unsupportedLokalnieCategoryAlertMessage)

    writer.name("unsupportedLokalnieCategoryAlertRedirectActionTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.unsupportedLokalnieCategoryAlertRedirectActionTitle)

    writer.name("unsupportedLokalnieCategoryAlertTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.unsupportedLokalnieCategoryAlertTitle)

    writer.name("unsupportedLokalnieCategoryRedirectUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.unsupportedLokalnieCategoryRedirectUrl)


    writer.name("categoryChangeDataLossAlertMessage")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryChangeDataLossAlertMessage)

    writer.name("categoryChangeDataLossAlertAbortActionTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryChangeDataLossAlertAbortActionTitle)

    writer.name("categoryChangeDataLossAlertConfirmActionTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryChangeDataLossAlertConfirmActionTitle)

  }
}
