/*
 * Reads and writes the data of the selling data query: an optional restriction object and a
 * required list of home module items. fromJson walks the object's keys and dispatches each known
 * name by its index in FIELD_NAMES. Unknown keys are skipped, and the loop stops when selectName
 * finds no further match. toJson emits both fields in list order.
 */
package app.graphql.adapters2

import app.graphql2.SellingDataQuery.Data
import app.graphql2.SellingDataQuery.EuTaxResidencyRestriction
import app.graphql2.SellingDataQuery.HomeModuleItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ComplianceAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var euTaxResidencyRestriction: EuTaxResidencyRestriction? = null
        // Required: if the response lacks sellingData, the !! below throws a NullPointerException.
        var sellingData: List<HomeModuleItem>? = null

        selectNameLoop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Index 0 is the first entry of FIELD_NAMES. The buffered, nullable wrapper lets
                // ComplianceTypenameAdapter rewind the reader and turns a JSON null into null.
                0 -> euTaxResidencyRestriction = ComplianceTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // Neither the list nor its elements are wrapped in nullable(), so a JSON null for
                // the list or for an item is not accepted.
                1 -> sellingData = HomeModuleItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break@selectNameLoop
            }
        }

        @Suppress("UNCHECKED_CAST")
        return Data(
                euTaxResidencyRestriction = euTaxResidencyRestriction,
                sellingData = sellingData!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("euTaxResidencyRestriction")
        ComplianceTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.euTaxResidencyRestriction)
        writer.name("sellingData")
        HomeModuleItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.sellingData)
    }

    /**
     * Order matters: selectName returns the position in this list, and the when branches above
     * depend on that position.
     */
    private val FIELD_NAMES = listOf(
            "euTaxResidencyRestriction",
            "sellingData"
    )
}
