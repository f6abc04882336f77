/*
 * Converts FormLabelsQuery.OfferFormMetadata, a large set of offer form labels and limits, between
 * an Apollo JSON stream and its Kotlin type, one key at a time. fromJson asks the reader where
 * each incoming key sits in FIELD_NAMES and parses its value with the matching scalar adapter into
 * a local holder. Once the keys run out, it builds the result and fails if any required holder is
 * still empty. toJson writes the same keys in the same order, each followed by its value.
 * FIELD_NAMES, the numbered when branches and the order of writes in toJson have to stay aligned.
 * Neither method opens or closes the enclosing JSON object, so callers wrap them.
 */
package app.graphql.adapters2

import app.graphql2.FormLabelsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

/**
 * A stateless singleton: no data is kept between calls, so one instance serves every read and
 * write. Its only stored value is the FIELD_NAMES list, which is assigned once and never
 * reassigned.
 */
object OfferDraftAdapter : Adapter<FormLabelsQuery.OfferFormMetadata> {

    /**
     * Reads the key/value pairs of one object whose opening brace the caller has already consumed,
     * then returns a fully built OfferFormMetadata. Keys may arrive in any order, and a repeated
     * key overwrites the value read earlier. Reading never checks completeness; that happens only
     * in the constructor call after the loop, so a missing required key fails there and not during
     * parsing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormLabelsQuery.OfferFormMetadata {
        // There is one nullable holder per field, even for fields the result requires, because a
        // holder must exist before its key is seen. For required fields, null means "not read
        // yet". For optional fields, null means "absent or sent as JSON null".
        var _nameSectionTitle: String? = null
        var _nameSectionSubtitle: String? = null
        var _nameFieldTitle: String? = null
        var _nameFieldMaxLength: Int? = null
        var _nameFieldMaxLengthExceededErrorMessage: String? = null
        var _conditionDefault: String? = null
        var _categoryFieldTitle: String? = null
        var _categoryFieldSubtitle: String? = null
        // Nullable Boolean so that a missing key stays distinct from a real false until the
        // constructor's !! rejects the missing case.
        var _categoryFieldEditable: Boolean? = null
        var _categoryFieldChangeButtonTitle: String? = null
        var _categoryFieldSelectButtonTitle: String? = null
        var _categoryFieldSuggestedCategoriesMaxReturned: Int? = null
        var _categoryFieldSuggestedCategoriesTitle: String? = null
        var _categoryChangeDataLossAlertMessage: String? = null
        var _categoryChangeDataLossAlertAbortActionTitle: String? = null
        var _categoryChangeDataLossAlertConfirmActionTitle: String? = null
        var _unsupportedLokalnieCategoryAlertAbortActionTitle: String? = null
        var _unsupportedLokalnieCategoryAlertMessage: String? = null
        var _unsupportedLokalnieCategoryAlertRedirectActionTitle: String? = null
        var _unsupportedLokalnieCategoryAlertTitle: String? = null
        var _unsupportedLokalnieCategoryRedirectUrl: String? = null
        var _descriptionSectionTitle: String? = null
        var _descriptionSectionSubtitle: String? = null
        var _descriptionFieldTitle: String? = null
        var _descriptionTitle: String? = null
        var _parametersSectionTitle: String? = null
        var _parametersSectionSubtitle: String? = null
        var _conditionFieldTitle: String? = null
        var _parametersFieldTitle: String? = null
        var _parametersFieldShowMoreParametersButtonTitle: String? = null
        var _parametersFieldShowMoreOptionsButtonTitle: String? = null
        var _parametersFieldRangeFieldMinPlaceholder: String? = null
        var _parametersFieldRangeFieldMaxPlaceholder: String? = null
        var _unknownErrorWhenFetchingParametersMessage: String? = null
        var _unknownErrorWhenFetchingParametersButtonTitle: String? = null
        var _contactFieldTitle: String? = null
        var _contactFieldSubtitle: String? = null
        var _contactFieldSummaryChatNote: String? = null
        var _locationSectionTitle: String? = null
        var _locationSectionSubtitle: String? = null
        var _locationFieldPickActionTitle: String? = null
        var _locationFieldPickDifferentActionTitle: String? = null
        var _locationFieldTitle: String? = null
        var _locationMapTitle: String? = null
        var _locationMapDescription: String? = null
        var _locationMapPickActionTitle: String? = null
        var _locationMapPickActionShortTitle: String? = null
        var _offerTypeSectionTitle: String? = null
        var _offerTypeSectionSubtitle: String? = null
        var _submitFormButtonTitle: String? = null
        var _descriptionMaxLength: Int? = null
        var _descriptionMaxLengthExceededErrorMessage: String? = null
        var _nextStepButtonTitle: String? = null
        var _previousStepButtonTitle: String? = null
        var _summaryButtonTitle: String? = null
        // Holds an enum converted from its raw string at branch 55, not a string like the holders
        // around it.
        var _offerTypeDefault: OfferType? = null
        var _offerTypeFieldTitle: String? = null
        var _offerTypeFieldSubtitle: String? = null
        var _deliveryOptionsFieldTitle: String? = null
        var _deliveryOptionsFieldSubtitle: String? = null
        var _deliveryOptionsFieldShowMoreButtonTitle: String? = null
        var _deliveryOptionsFieldShowLessButtonTitle: String? = null
        var _promotionsFieldTitle: String? = null
        var _promotionsFieldSubtitle: String? = null
        var _summaryOfferType: String? = null
        var _summaryQuantity: String? = null
        var _summaryDeliveryMethods: String? = null
        var _summaryPromotion: String? = null
        var _draftAlertAbortActionTitle: String? = null
        var _androidCategoryFieldAllCategories: String? = null
        var _androidDraftInfoMessage: String? = null
        var _androidDraftConfirmAction: String? = null
        var _editUnavailableErrorMessage: String? = null
        // Filled with the whole parsed list at branch 73. An empty JSON array gives an empty list,
        // which passes the later !! check; a missing key leaves null, which does not.
        var _regulationsMetadata: List<FormLabelsQuery.RegulationsMetadatum>? = null

        // Runs once per key of the object, and the else branch is the only exit. Every numbered
        // branch must therefore consume exactly one complete value, or the next selectName would
        // start in the wrong place in the stream.
        while (true) {
            // selectName reports the current key's position in FIELD_NAMES, so branch numbers are
            // list positions. For example, "offerTypeDefault" is entry 55 and lands in branch 55.
            // Inserting or reordering a name there without renumbering the branches would route
            // values into the wrong holders and adapters. Any result outside 0..73, such as -1
            // when no key remains, falls to else.
            when (reader.selectName(FIELD_NAMES)) {
                // Required string: StringAdapter is used for every key whose result property is
                // non-null. For example, {"nameSectionTitle":"Title"} leaves the holder as
                // "Title".
                0 -> _nameSectionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                // Optional string: NullableStringAdapter accepts a JSON null and leaves the holder
                // null. The constructor then passes the null through without !!.
                1 -> _nameSectionSubtitle = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                2 -> _nameFieldTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                // Required integer used as the name length limit. It is stored exactly as sent,
                // with no range check, so 0 or a negative number reaches the result unchanged; the
                // same applies to the suggested-categories count at branch 11.
                3 -> _nameFieldMaxLength = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> _nameFieldMaxLengthExceededErrorMessage =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _conditionDefault = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> _categoryFieldTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> _categoryFieldSubtitle = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                // Required boolean: both true and false are kept, and only a missing key leads to
                // a failure at construction.
                8 -> _categoryFieldEditable = BooleanAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                9 -> _categoryFieldChangeButtonTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                10 -> _categoryFieldSelectButtonTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                11 -> _categoryFieldSuggestedCategoriesMaxReturned =
                    IntAdapter.fromJson(reader, customScalarAdapters)
                12 -> _categoryFieldSuggestedCategoriesTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                13 -> _categoryChangeDataLossAlertMessage =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                14 -> _categoryChangeDataLossAlertAbortActionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                15 -> _categoryChangeDataLossAlertConfirmActionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                16 -> _unsupportedLokalnieCategoryAlertAbortActionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                17 -> _unsupportedLokalnieCategoryAlertMessage =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                18 -> _unsupportedLokalnieCategoryAlertRedirectActionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                19 -> _unsupportedLokalnieCategoryAlertTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                // Read as a plain string. Nothing here checks that the text is a well-formed
                // address before it reaches the result.
                20 -> _unsupportedLokalnieCategoryRedirectUrl =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                21 -> _descriptionSectionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                22 -> _descriptionSectionSubtitle = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                23 -> _descriptionFieldTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                24 -> _descriptionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                25 -> _parametersSectionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                26 -> _parametersSectionSubtitle = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                27 -> _conditionFieldTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                28 -> _parametersFieldTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                29 -> _parametersFieldShowMoreParametersButtonTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                30 -> _parametersFieldShowMoreOptionsButtonTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                31 -> _parametersFieldRangeFieldMinPlaceholder =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                32 -> _parametersFieldRangeFieldMaxPlaceholder =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                33 -> _unknownErrorWhenFetchingParametersMessage =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                34 -> _unknownErrorWhenFetchingParametersButtonTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                35 -> _contactFieldTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike most subtitle keys, this one goes through StringAdapter, so its value is
                // required. The same holds for deliveryOptionsFieldSubtitle and
                // promotionsFieldSubtitle below, while the section subtitles and
                // offerTypeFieldSubtitle use the nullable adapter.
                36 -> _contactFieldSubtitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                37 -> _contactFieldSummaryChatNote =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                38 -> _locationSectionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                39 -> _locationSectionSubtitle = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                40 -> _locationFieldPickActionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                41 -> _locationFieldPickDifferentActionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                42 -> _locationFieldTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                43 -> _locationMapTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                44 -> _locationMapDescription =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                45 -> _locationMapPickActionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                46 -> _locationMapPickActionShortTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                47 -> _offerTypeSectionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                48 -> _offerTypeSectionSubtitle = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                49 -> _submitFormButtonTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                // The only optional integer. NullableIntAdapter lets a JSON null through, so
                // {"descriptionMaxLength":null} leaves the holder null and the constructor passes
                // it on as is. Leaving the key out has the same result.
                50 -> _descriptionMaxLength = NullableIntAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                // The message for an exceeded description limit is required, even though the limit
                // itself at branch 50 may be null.
                51 -> _descriptionMaxLengthExceededErrorMessage =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                52 -> _nextStepButtonTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                53 -> _previousStepButtonTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                54 -> _summaryButtonTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)

                // The enum is read without a scalar adapter: nextString() supplies the raw text,
                // and !! turns a null from it into an exception. OfferType.fromRawValue then maps
                // the text to an enum value. toJson writes rawValue back, so a value survives a
                // write followed by a read only if fromRawValue maps that rawValue to the same
                // constant.
                55 -> _offerTypeDefault = OfferType.fromRawValue(reader.nextString()!!)
                56 -> _offerTypeFieldTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                57 -> _offerTypeFieldSubtitle = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )

                58 -> _deliveryOptionsFieldTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                59 -> _deliveryOptionsFieldSubtitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                60 -> _deliveryOptionsFieldShowMoreButtonTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                61 -> _deliveryOptionsFieldShowLessButtonTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                62 -> _promotionsFieldTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                63 -> _promotionsFieldSubtitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                64 -> _summaryOfferType =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                65 -> _summaryQuantity = StringAdapter.fromJson(reader, customScalarAdapters)
                66 -> _summaryDeliveryMethods =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                67 -> _summaryPromotion = StringAdapter.fromJson(reader, customScalarAdapters)
                68 -> _draftAlertAbortActionTitle =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                69 -> _androidCategoryFieldAllCategories =
                    StringAdapter.fromJson(reader, customScalarAdapters)

                70 -> _androidDraftInfoMessage =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                71 -> _androidDraftConfirmAction =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                72 -> _editUnavailableErrorMessage =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                // A list of objects. obj() wraps LinkTextAdapter so each array element's braces
                // are opened and closed around it, and list() reads the surrounding JSON array.
                // The result holds one FormLabelsQuery.RegulationsMetadatum per element, in array
                // order.
                73 -> _regulationsMetadata =
                    LinkTextAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Builds the result after the last key. Each !! asserts that its key was read; a payload
        // without "summaryQuantity", for example, leaves _summaryQuantity null and this call
        // throws NullPointerException, so no partly filled object is returned. Eight holders skip
        // !! and may be null: the five section subtitles, categoryFieldSubtitle,
        // offerTypeFieldSubtitle and descriptionMaxLength.
        return FormLabelsQuery.OfferFormMetadata(
            nameSectionTitle = _nameSectionTitle!!,
            nameSectionSubtitle = _nameSectionSubtitle,
            nameFieldTitle = _nameFieldTitle!!,
            nameFieldMaxLength = _nameFieldMaxLength!!,
            nameFieldMaxLengthExceededErrorMessage = _nameFieldMaxLengthExceededErrorMessage!!,
            conditionDefault = _conditionDefault!!,
            categoryFieldTitle = _categoryFieldTitle!!,
            categoryFieldSubtitle = _categoryFieldSubtitle,
            categoryFieldEditable = _categoryFieldEditable!!,
            categoryFieldChangeButtonTitle = _categoryFieldChangeButtonTitle!!,
            categoryFieldSelectButtonTitle = _categoryFieldSelectButtonTitle!!,
            categoryFieldSuggestedCategoriesMaxReturned = _categoryFieldSuggestedCategoriesMaxReturned!!,
            categoryFieldSuggestedCategoriesTitle = _categoryFieldSuggestedCategoriesTitle!!,
            categoryChangeDataLossAlertMessage = _categoryChangeDataLossAlertMessage!!,
            categoryChangeDataLossAlertAbortActionTitle = _categoryChangeDataLossAlertAbortActionTitle!!,
            categoryChangeDataLossAlertConfirmActionTitle = _categoryChangeDataLossAlertConfirmActionTitle!!,
            unsupportedLokalnieCategoryAlertAbortActionTitle = _unsupportedLokalnieCategoryAlertAbortActionTitle!!,
            unsupportedLokalnieCategoryAlertMessage = _unsupportedLokalnieCategoryAlertMessage!!,
            unsupportedLokalnieCategoryAlertRedirectActionTitle = _unsupportedLokalnieCategoryAlertRedirectActionTitle!!,
            unsupportedLokalnieCategoryAlertTitle = _unsupportedLokalnieCategoryAlertTitle!!,
            unsupportedLokalnieCategoryRedirectUrl = _unsupportedLokalnieCategoryRedirectUrl!!,
            descriptionSectionTitle = _descriptionSectionTitle!!,
            descriptionSectionSubtitle = _descriptionSectionSubtitle,
            descriptionFieldTitle = _descriptionFieldTitle!!,
            descriptionTitle = _descriptionTitle!!,
            parametersSectionTitle = _parametersSectionTitle!!,
            parametersSectionSubtitle = _parametersSectionSubtitle,
            conditionFieldTitle = _conditionFieldTitle!!,
            parametersFieldTitle = _parametersFieldTitle!!,
            parametersFieldShowMoreParametersButtonTitle = _parametersFieldShowMoreParametersButtonTitle!!,
            parametersFieldShowMoreOptionsButtonTitle = _parametersFieldShowMoreOptionsButtonTitle!!,
            parametersFieldRangeFieldMinPlaceholder = _parametersFieldRangeFieldMinPlaceholder!!,
            parametersFieldRangeFieldMaxPlaceholder = _parametersFieldRangeFieldMaxPlaceholder!!,
            unknownErrorWhenFetchingParametersMessage = _unknownErrorWhenFetchingParametersMessage!!,
            unknownErrorWhenFetchingParametersButtonTitle = _unknownErrorWhenFetchingParametersButtonTitle!!,
            contactFieldTitle = _contactFieldTitle!!,
            contactFieldSubtitle = _contactFieldSubtitle!!,
            contactFieldSummaryChatNote = _contactFieldSummaryChatNote!!,
            locationSectionTitle = _locationSectionTitle!!,
            locationSectionSubtitle = _locationSectionSubtitle,
            locationFieldPickActionTitle = _locationFieldPickActionTitle!!,
            locationFieldPickDifferentActionTitle = _locationFieldPickDifferentActionTitle!!,
            locationFieldTitle = _locationFieldTitle!!,
            locationMapTitle = _locationMapTitle!!,
            locationMapDescription = _locationMapDescription!!,
            locationMapPickActionTitle = _locationMapPickActionTitle!!,
            locationMapPickActionShortTitle = _locationMapPickActionShortTitle!!,
            offerTypeSectionTitle = _offerTypeSectionTitle!!,
            offerTypeSectionSubtitle = _offerTypeSectionSubtitle,
            submitFormButtonTitle = _submitFormButtonTitle!!,
            descriptionMaxLength = _descriptionMaxLength,
            descriptionMaxLengthExceededErrorMessage = _descriptionMaxLengthExceededErrorMessage!!,
            nextStepButtonTitle = _nextStepButtonTitle!!,
            previousStepButtonTitle = _previousStepButtonTitle!!,
            summaryButtonTitle = _summaryButtonTitle!!,
            offerTypeDefault = _offerTypeDefault!!,
            offerTypeFieldTitle = _offerTypeFieldTitle!!,
            offerTypeFieldSubtitle = _offerTypeFieldSubtitle,
            deliveryOptionsFieldTitle = _deliveryOptionsFieldTitle!!,
            deliveryOptionsFieldSubtitle = _deliveryOptionsFieldSubtitle!!,
            deliveryOptionsFieldShowMoreButtonTitle = _deliveryOptionsFieldShowMoreButtonTitle!!,
            deliveryOptionsFieldShowLessButtonTitle = _deliveryOptionsFieldShowLessButtonTitle!!,
            promotionsFieldTitle = _promotionsFieldTitle!!,
            promotionsFieldSubtitle = _promotionsFieldSubtitle!!,
            summaryOfferType = _summaryOfferType!!,
            summaryQuantity = _summaryQuantity!!,
            summaryDeliveryMethods = _summaryDeliveryMethods!!,
            summaryPromotion = _summaryPromotion!!,
            draftAlertAbortActionTitle = _draftAlertAbortActionTitle!!,
            androidCategoryFieldAllCategories = _androidCategoryFieldAllCategories!!,
            androidDraftInfoMessage = _androidDraftInfoMessage!!,
            androidDraftConfirmAction = _androidDraftConfirmAction!!,
            editUnavailableErrorMessage = _editUnavailableErrorMessage!!,
            regulationsMetadata = _regulationsMetadata!!
        )
    }

    /**
     * Emits the properties of value as name/value pairs into an object the caller has already
     * begun and will end; no braces are written here. Names follow the order of FIELD_NAMES, and
     * each name call must be followed by exactly one value write before the next name, or keys end
     * up paired with the wrong values. Optional properties are written as JSON null rather than
     * left out, so every key always appears in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FormLabelsQuery.OfferFormMetadata) {
        writer.name("nameSectionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.nameSectionTitle)
        writer.name("nameSectionSubtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nameSectionSubtitle)
        writer.name("nameFieldTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.nameFieldTitle)
        writer.name("nameFieldMaxLength")
        // The semicolon puts the next key's name on this line. It runs right after the integer is
        // written, so the string written on the next line becomes the value of
        // nameFieldMaxLengthExceededErrorMessage.
        IntAdapter.toJson(writer, customScalarAdapters, value.nameFieldMaxLength); writer.name("nameFieldMaxLengthExceededErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.nameFieldMaxLengthExceededErrorMessage)
        writer.name("conditionDefault")
        StringAdapter.toJson(writer, customScalarAdapters, value.conditionDefault)
        writer.name("categoryFieldTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.categoryFieldTitle)
        writer.name("categoryFieldSubtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryFieldSubtitle)
        writer.name("categoryFieldEditable")
        // let only scopes the call. Inside the block, the boolean value is written, then the name
        // of the following key, whose value comes from the StringAdapter call after the block. The
        // name call can move out of the block as long as it stays between these two value writes.
        BooleanAdapter.let {
            it.toJson(writer, customScalarAdapters, value.categoryFieldEditable); writer.name("categoryFieldChangeButtonTitle")
        }
        StringAdapter.toJson(writer, customScalarAdapters, value.categoryFieldChangeButtonTitle)
        writer.name("categoryFieldSelectButtonTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.categoryFieldSelectButtonTitle)
        writer.name("categoryFieldSuggestedCategoriesMaxReturned")
        // Same layout as the name limit: the integer is written, then the name of the
        // suggested-categories title, whose string follows on the next line.
        IntAdapter.toJson(writer, customScalarAdapters, value.categoryFieldSuggestedCategoriesMaxReturned); writer.name("categoryFieldSuggestedCategoriesTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.categoryFieldSuggestedCategoriesTitle)
        writer.name("categoryChangeDataLossAlertMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.categoryChangeDataLossAlertMessage)
        writer.name("categoryChangeDataLossAlertAbortActionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.categoryChangeDataLossAlertAbortActionTitle)
        writer.name("categoryChangeDataLossAlertConfirmActionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.categoryChangeDataLossAlertConfirmActionTitle)
        writer.name("unsupportedLokalnieCategoryAlertAbortActionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.unsupportedLokalnieCategoryAlertAbortActionTitle)
        writer.name("unsupportedLokalnieCategoryAlertMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.unsupportedLokalnieCategoryAlertMessage)
        writer.name("unsupportedLokalnieCategoryAlertRedirectActionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.unsupportedLokalnieCategoryAlertRedirectActionTitle)
        writer.name("unsupportedLokalnieCategoryAlertTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.unsupportedLokalnieCategoryAlertTitle)
        writer.name("unsupportedLokalnieCategoryRedirectUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.unsupportedLokalnieCategoryRedirectUrl)
        writer.name("descriptionSectionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.descriptionSectionTitle)
        writer.name("descriptionSectionSubtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionSectionSubtitle)
        writer.name("descriptionFieldTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.descriptionFieldTitle)
        writer.name("descriptionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.descriptionTitle)
        writer.name("parametersSectionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.parametersSectionTitle)
        writer.name("parametersSectionSubtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.parametersSectionSubtitle)
        writer.name("conditionFieldTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.conditionFieldTitle)
        writer.name("parametersFieldTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.parametersFieldTitle)
        writer.name("parametersFieldShowMoreParametersButtonTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.parametersFieldShowMoreParametersButtonTitle)
        writer.name("parametersFieldShowMoreOptionsButtonTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.parametersFieldShowMoreOptionsButtonTitle)
        writer.name("parametersFieldRangeFieldMinPlaceholder")
        StringAdapter.toJson(writer, customScalarAdapters, value.parametersFieldRangeFieldMinPlaceholder)
        writer.name("parametersFieldRangeFieldMaxPlaceholder")
        StringAdapter.toJson(writer, customScalarAdapters, value.parametersFieldRangeFieldMaxPlaceholder)
        writer.name("unknownErrorWhenFetchingParametersMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.unknownErrorWhenFetchingParametersMessage)
        writer.name("unknownErrorWhenFetchingParametersButtonTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.unknownErrorWhenFetchingParametersButtonTitle)
        writer.name("contactFieldTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.contactFieldTitle)
        writer.name("contactFieldSubtitle")
        // Written with StringAdapter to match its required read in fromJson. Switching only one
        // side to a nullable adapter would make the two sides disagree about null.
        StringAdapter.toJson(writer, customScalarAdapters, value.contactFieldSubtitle)
        writer.name("contactFieldSummaryChatNote")
        StringAdapter.toJson(writer, customScalarAdapters, value.contactFieldSummaryChatNote)
        writer.name("locationSectionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationSectionTitle)
        writer.name("locationSectionSubtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.locationSectionSubtitle)
        writer.name("locationFieldPickActionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationFieldPickActionTitle)
        writer.name("locationFieldPickDifferentActionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationFieldPickDifferentActionTitle)
        writer.name("locationFieldTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationFieldTitle)
        writer.name("locationMapTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationMapTitle)
        writer.name("locationMapDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationMapDescription)
        writer.name("locationMapPickActionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationMapPickActionTitle)
        writer.name("locationMapPickActionShortTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationMapPickActionShortTitle)
        writer.name("offerTypeSectionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.offerTypeSectionTitle)
        writer.name("offerTypeSectionSubtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerTypeSectionSubtitle)
        writer.name("submitFormButtonTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.submitFormButtonTitle)
        writer.name("descriptionMaxLength")
        // The description limit may be null, in which case NullableIntAdapter writes a JSON null,
        // which the nullable read at branch 50 accepts again.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.descriptionMaxLength)
        writer.name("descriptionMaxLengthExceededErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.descriptionMaxLengthExceededErrorMessage)
        writer.name("nextStepButtonTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.nextStepButtonTitle)
        writer.name("previousStepButtonTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.previousStepButtonTitle)
        writer.name("summaryButtonTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.summaryButtonTitle)
        writer.name("offerTypeDefault")
        // The enum is written as its rawValue string rather than through a scalar adapter. This is
        // the same text that fromJson hands to OfferType.fromRawValue.
        writer.value(value.offerTypeDefault.rawValue)
        writer.name("offerTypeFieldTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.offerTypeFieldTitle)
        writer.name("offerTypeFieldSubtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerTypeFieldSubtitle)
        writer.name("deliveryOptionsFieldTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.deliveryOptionsFieldTitle)
        writer.name("deliveryOptionsFieldSubtitle")
        // Required on both sides, unlike offerTypeFieldSubtitle just above, so a value must always
        // be present here.
        StringAdapter.toJson(writer, customScalarAdapters, value.deliveryOptionsFieldSubtitle)
        writer.name("deliveryOptionsFieldShowMoreButtonTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.deliveryOptionsFieldShowMoreButtonTitle)
        writer.name("deliveryOptionsFieldShowLessButtonTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.deliveryOptionsFieldShowLessButtonTitle)
        writer.name("promotionsFieldTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.promotionsFieldTitle)
        writer.name("promotionsFieldSubtitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.promotionsFieldSubtitle)
        writer.name("summaryOfferType")
        StringAdapter.toJson(writer, customScalarAdapters, value.summaryOfferType)
        writer.name("summaryQuantity")
        StringAdapter.toJson(writer, customScalarAdapters, value.summaryQuantity)
        writer.name("summaryDeliveryMethods")
        StringAdapter.toJson(writer, customScalarAdapters, value.summaryDeliveryMethods)
        writer.name("summaryPromotion")
        StringAdapter.toJson(writer, customScalarAdapters, value.summaryPromotion)
        writer.name("draftAlertAbortActionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.draftAlertAbortActionTitle)
        writer.name("androidCategoryFieldAllCategories")
        StringAdapter.toJson(writer, customScalarAdapters, value.androidCategoryFieldAllCategories)
        writer.name("androidDraftInfoMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.androidDraftInfoMessage)
        writer.name("androidDraftConfirmAction")
        StringAdapter.toJson(writer, customScalarAdapters, value.androidDraftConfirmAction)
        writer.name("editUnavailableErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.editUnavailableErrorMessage)
        writer.name("regulationsMetadata")
        // Writes the list as a JSON array with one object per element, each wrapped in its own
        // braces by obj(), mirroring the read at branch 73. An empty list becomes an empty array.
        LinkTextAdapter.obj().list().toJson(writer, customScalarAdapters, value.regulationsMetadata)
    }

    /**
     * Keys in the order fromJson's branches expect: entry i is handled by branch i, so entry 0
     * goes to branch 0 and entry 73, regulationsMetadata, goes to branch 73. Adding a field means
     * appending its name here and adding a branch with the next number, a holder, a constructor
     * argument and a write in toJson at the matching position.
     */
    val FIELD_NAMES = listOf(
        "nameSectionTitle",
        "nameSectionSubtitle",
        "nameFieldTitle",
        "nameFieldMaxLength",
        "nameFieldMaxLengthExceededErrorMessage",
        "conditionDefault",
        "categoryFieldTitle",
        "categoryFieldSubtitle",
        "categoryFieldEditable",
        "categoryFieldChangeButtonTitle",
        "categoryFieldSelectButtonTitle",
        "categoryFieldSuggestedCategoriesMaxReturned",
        "categoryFieldSuggestedCategoriesTitle",
        "categoryChangeDataLossAlertMessage",
        "categoryChangeDataLossAlertAbortActionTitle",
        "categoryChangeDataLossAlertConfirmActionTitle",
        "unsupportedLokalnieCategoryAlertAbortActionTitle",
        "unsupportedLokalnieCategoryAlertMessage",
        "unsupportedLokalnieCategoryAlertRedirectActionTitle",
        "unsupportedLokalnieCategoryAlertTitle",
        "unsupportedLokalnieCategoryRedirectUrl",
        "descriptionSectionTitle",
        "descriptionSectionSubtitle",
        "descriptionFieldTitle",
        "descriptionTitle",
        "parametersSectionTitle",
        "parametersSectionSubtitle",
        "conditionFieldTitle",
        "parametersFieldTitle",
        "parametersFieldShowMoreParametersButtonTitle",
        "parametersFieldShowMoreOptionsButtonTitle",
        "parametersFieldRangeFieldMinPlaceholder",
        "parametersFieldRangeFieldMaxPlaceholder",
        "unknownErrorWhenFetchingParametersMessage",
        "unknownErrorWhenFetchingParametersButtonTitle",
        "contactFieldTitle",
        "contactFieldSubtitle",
        "contactFieldSummaryChatNote",
        "locationSectionTitle",
        "locationSectionSubtitle",
        "locationFieldPickActionTitle",
        "locationFieldPickDifferentActionTitle",
        "locationFieldTitle",
        "locationMapTitle",
        "locationMapDescription",
        "locationMapPickActionTitle",
        "locationMapPickActionShortTitle",
        "offerTypeSectionTitle",
        "offerTypeSectionSubtitle",
        "submitFormButtonTitle",
        "descriptionMaxLength",
        "descriptionMaxLengthExceededErrorMessage",
        "nextStepButtonTitle",
        "previousStepButtonTitle",
        "summaryButtonTitle",
        "offerTypeDefault",
        "offerTypeFieldTitle",
        "offerTypeFieldSubtitle",
        "deliveryOptionsFieldTitle",
        "deliveryOptionsFieldSubtitle",
        "deliveryOptionsFieldShowMoreButtonTitle",
        "deliveryOptionsFieldShowLessButtonTitle",
        "promotionsFieldTitle",
        "promotionsFieldSubtitle",
        "summaryOfferType",
        "summaryQuantity",
        "summaryDeliveryMethods",
        "summaryPromotion",
        "draftAlertAbortActionTitle",
        "androidCategoryFieldAllCategories",
        "androidDraftInfoMessage",
        "androidDraftConfirmAction",
        "editUnavailableErrorMessage",
        "regulationsMetadata"
    )
}
