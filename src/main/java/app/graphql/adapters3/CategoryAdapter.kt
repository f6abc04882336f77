/*
 * Maps a CategoryItem to and from the eight fields of a category JSON object, reading keys in any
 * order and writing them in one fixed order. fromJson and toJson only forward to readValue and
 * writeValue, which both work inside an object the caller has already opened. The list fields go
 * through list() wrappers, so each element is handled by its element adapter: StringAdapter for
 * breadcrumbs and OfferTypeAdapter for the forms of sale.
 */
package app.graphql.adapters3

import app.graphql.adapters.OfferTypeAdapter
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object CategoryAdapter : Adapter<CategoryItem> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CategoryItem {
        return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CategoryItem,
    ) {
        return writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CategoryItem,
    ) {
        writer.name("id")
        // id is typed Any and goes through AnyAdapter, which writes it according to whatever
        // runtime type it holds.
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("breadcrumbs")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.breadcrumbs)

        writer.name("hasSubcategories")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSubcategories)

        writer.name("iconUrl")
        // iconUrl is the only nullable field, so it uses NullableStringAdapter and may be written
        // as JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("isHidden")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

        writer.name("supportedFormsOfSale")
        OfferTypeAdapter.list().toJson(writer, customScalarAdapters, value.supportedFormsOfSale)

        writer.name("supportedOfferFormType")
        StringAdapter.toJson(writer, customScalarAdapters, value.supportedOfferFormType)

    }

    /**
     * The index of each name must equal the when branch in readValue that reads it, from id at 0
     * to supportedOfferFormType at 7.
     */
    val responseNames = listOf("id", "breadcrumbs", "hasSubcategories", "iconUrl", "name", "isHidden", "supportedFormsOfSale", "supportedOfferFormType")

    fun readValue(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CategoryItem {
        var id: Any? = null
        var breadcrumbs: List<String>? = null
        var hasSubcategories: Boolean? = null
        var iconUrl: String? = null
        var name: String? = null
        var isHidden: Boolean? = null
        var supportedFormsOfSale: List<OfferType>? = null
        var supportedOfferFormType: String? = null
        // Loops until selectName reports the end of the object; unknown keys never reach a branch,
        // and a repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> breadcrumbs = StringAdapter.list().fromJson(reader, customScalarAdapters)
                2 -> hasSubcategories = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> supportedFormsOfSale = OfferTypeAdapter.list().fromJson(reader, customScalarAdapters)

                7 -> supportedOfferFormType = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field except iconUrl is unwrapped with !!, so category JSON lacking, say,
        // breadcrumbs throws NullPointerException, while a missing iconUrl just yields null.
        return CategoryItem(
            id = id!!,
            breadcrumbs = breadcrumbs!!,
            hasSubcategories = hasSubcategories!!,
            iconUrl = iconUrl,
            name = name!!,
            isHidden = isHidden!!,
            supportedFormsOfSale = supportedFormsOfSale!!,
            supportedOfferFormType = supportedOfferFormType!!
        )
    }
}
