/*
 * Converts the offer form's offer data between JSON and OfferFormOfferData, one of 24 fields at a
 * time. fromJson stores each field in its own nullable local as its name is matched, in whatever
 * order the names arrive. It then builds the result, requiring 18 fields and letting six stay
 * null. Scalars go through the library's built-in adapters, the type enum through its raw string,
 * and nested objects and lists through the sibling adapters named in each branch. toJson writes
 * the fields back in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters2

import app.graphql2.OfferDataQuery.Category
import app.graphql2.OfferDataQuery.ContactInfo
import app.graphql2.OfferDataQuery.DeliveryOption
import app.graphql2.OfferDataQuery.EnergyEfficiencyClass
import app.graphql2.OfferDataQuery.EuContactInfo
import app.graphql2.OfferDataQuery.Location
import app.graphql2.OfferDataQuery.OfferFormOfferData
import app.graphql2.OfferDataQuery.Parameter
import app.graphql2.OfferDataQuery.Photo
import app.graphql2.OfferDataQuery.PublicationPackage
import app.graphql2.OfferDataQuery.SafetyConditionsDocument
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object OfferAdapter : Adapter<OfferFormOfferData> {
    /**
     * Each position in this list is the index that selectName returns and that the fromJson
     * branches match. Entries cannot be reordered, inserted or removed without renumbering those
     * branches.
     */
    val RESPONSE_NAMES = listOf(
        "offerId",
        "editable",
        "condition",
        "description",
        "mainPhotoId",
        "name",
        "contactInfo",
        "euContactInfo",
        "priceCents",
        "priceNegotiable",
        "productId",
        "promotionId",
        "totalQuantity",
        "soldQuantity",
        "availableQuantity",
        "type",
        "category",
        "location",
        "deliveryOptions",
        "parameters",
        "energyEfficiencyClass",
        "safetyConditionsDocuments",
        "photos",
        "publicationPackage",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormOfferData {
        // Every local starts as null so that a field which never arrived can be told apart. Which
        // fields may stay null is decided only when the result is built.
        var offerId: Any? = null
        var editable: Boolean? = null
        var condition: String? = null
        var description: String? = null
        var mainPhotoId: Any? = null
        var name: String? = null
        var contactInfo: ContactInfo? = null
        var euContactInfo: EuContactInfo? = null
        var priceCents: Int? = null
        var priceNegotiable: Boolean? = null
        var productId: Any? = null
        var promotionId: Any? = null
        var totalQuantity: Int? = null
        var soldQuantity: Int? = null
        var availableQuantity: Int? = null
        var type: OfferType? = null
        var category: Category? = null
        var location: Location? = null
        var deliveryOptions: List<DeliveryOption>? = null
        var parameters: List<Parameter>? = null
        var energyEfficiencyClass: EnergyEfficiencyClass? = null
        var safetyConditionsDocuments: List<SafetyConditionsDocument>? = null
        var photos: List<Photo>? = null
        var publicationPackage: PublicationPackage? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Ids are read through AnyAdapter, so offerId keeps whatever value the JSON held,
                // such as a string or a number, with no conversion.
                0 -> offerId = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> editable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> condition = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> mainPhotoId = AnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) selects the buffered form of the object wrapper, as for euContactInfo
                // and parameters. The other nested fields use the plain wrapper.
                6 -> contactInfo = ListingFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                7 -> euContactInfo = NodeAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // priceCents is read as a plain Int with no scaling, so 1999 is stored as 1999.
                8 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                9 -> priceNegotiable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                10 -> productId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                11 -> promotionId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // The three quantities are read independently, and nothing here checks that sold
                // plus available equals total.
                12 -> totalQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
                13 -> soldQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
                14 -> availableQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
                // The type value is read as a raw string and converted by OfferType.fromRawValue.
                // toJson writes rawValue back, so a round trip depends on the two matching.
                15 -> type = OfferType.fromRawValue(reader.nextString()!!)
                16 -> category = CategoryAdapter4.obj().fromJson(reader, customScalarAdapters)
                17 -> location = ChatLocationAdapter.obj().fromJson(reader, customScalarAdapters)
                // List fields such as deliveryOptions must be present but may be empty, because an
                // empty array still passes the later !! check.
                18 -> deliveryOptions = DeliveryOptionAdapter3.obj().list().fromJson(reader, customScalarAdapters)
                19 -> parameters = TypenameTypeAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                20 -> energyEfficiencyClass = InformationCardAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                21 -> safetyConditionsDocuments = IdNameAdapter.obj().list().fromJson(reader, customScalarAdapters)
                22 -> photos = ImageAdapter.obj().list().fromJson(reader, customScalarAdapters)
                23 -> publicationPackage = UpgradesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each of the 18 fields marked !! throws NullPointerException if its key never appeared.
        // description, euContactInfo, productId, promotionId, energyEfficiencyClass and
        // publicationPackage may be absent and stay null.
        return OfferFormOfferData(
            offerId = offerId!!,
            editable = editable!!,
            condition = condition!!,
            description = description,
            mainPhotoId = mainPhotoId!!,
            name = name!!,
            contactInfo = contactInfo!!,
            euContactInfo = euContactInfo,
            priceCents = priceCents!!,
            priceNegotiable = priceNegotiable!!,
            productId = productId,
            promotionId = promotionId,
            totalQuantity = totalQuantity!!,
            soldQuantity = soldQuantity!!,
            availableQuantity = availableQuantity!!,
            type = type!!,
            category = category!!,
            location = location!!,
            deliveryOptions = deliveryOptions!!,
            parameters = parameters!!,
            energyEfficiencyClass = energyEfficiencyClass,
            safetyConditionsDocuments = safetyConditionsDocuments!!,
            photos = photos!!,
            publicationPackage = publicationPackage,
        )
    }

    /**
     * Each writer.name call must come directly before its value, since the writer pairs names and
     * values by position.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferFormOfferData) {
        writer.name("offerId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.offerId)

        writer.name("editable")
        // The name "condition" is written after the editable value on this same line, so the next
        // line's string is the condition. Moving either statement alone would misalign names and
        // values.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.editable); writer.name("condition")
        StringAdapter.toJson(writer, customScalarAdapters, value.condition)

        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("mainPhotoId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.mainPhotoId)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("contactInfo")
        // contactInfo is required, so unlike euContactInfo it has no nullable wrapper and is
        // always written as an object.
        val contactInfo_json = value.contactInfo
        val writer_contactInfo = writer
        // Writers other than a map writer get the object buffered first
        if (writer_contactInfo is MapJsonWriter) {
            // In this branch, ListingFragmentAdapter writes its fields straight into the map
            // writer, between the braces opened and closed here.
            writer_contactInfo.beginObject()
            ListingFragmentAdapter.toJson(writer, customScalarAdapters, contactInfo_json)
            writer_contactInfo.endObject()
        } else {
            // Otherwise the fields are built in a fresh MapJsonWriter. Its root, the finished map,
            // is then emitted into the real writer by writeAny.
            val buffer_contactInfo = MapJsonWriter()
            buffer_contactInfo.beginObject()
            ListingFragmentAdapter.toJson(buffer_contactInfo, customScalarAdapters, contactInfo_json)
            buffer_contactInfo.endObject()
            writer.writeAny(buffer_contactInfo.root()!!)
        }

        writer.name("euContactInfo")
        NodeAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.euContactInfo)

        writer.name("priceCents")
        // Each of these lines writes one value and then the next field's name, so the
        // "priceNegotiable" and "productId" names belong to the values on the following lines.
        IntAdapter.toJson(writer, customScalarAdapters, value.priceCents); writer.name("priceNegotiable")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.priceNegotiable); writer.name("productId")

        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.productId)

        writer.name("promotionId")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.promotionId)

        writer.name("totalQuantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalQuantity); writer.name("soldQuantity")

        IntAdapter.toJson(writer, customScalarAdapters, value.soldQuantity); writer.name("availableQuantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.availableQuantity); writer.name("type")

        // The enum is written as its raw string, the same form that fromJson passes to
        // OfferType.fromRawValue.
        writer.value(value.type.rawValue)

        writer.name("category")
        // Category and location get beginObject and endObject around their adapters directly,
        // without the map-writer check used for contactInfo.
        run {
            val writer_category = writer
            writer_category.beginObject()
            CategoryAdapter4.toJson(writer, customScalarAdapters, value.category)
            writer_category.endObject()
        }

        writer.name("location")
        run {
            val writer_location = writer
            writer_location.beginObject()
            ChatLocationAdapter.toJson(writer, customScalarAdapters, value.location)
            writer_location.endObject()
        }

        writer.name("deliveryOptions")
        // Lists use the same wrapped adapters as fromJson, so each element is written as an object
        // inside an array.
        DeliveryOptionAdapter3.obj().list().toJson(writer, customScalarAdapters, value.deliveryOptions)

        writer.name("parameters")
        TypenameTypeAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.parameters)

        writer.name("energyEfficiencyClass")
        // The nullable wrapper writes JSON null when the value is null, so the key is still
        // present in the output.
        InformationCardAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.energyEfficiencyClass)

        writer.name("safetyConditionsDocuments")
        IdNameAdapter.obj().list().toJson(writer, customScalarAdapters, value.safetyConditionsDocuments)

        writer.name("photos")
        ImageAdapter.obj().list().toJson(writer, customScalarAdapters, value.photos)

        writer.name("publicationPackage")
        UpgradesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicationPackage)
    }
}
