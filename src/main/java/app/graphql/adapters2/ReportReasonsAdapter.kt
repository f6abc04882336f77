package app.graphql.adapters2

import app.graphql2.ReasonsForLordeLinQuery
import app.graphql2.ReasonsForLordeLinQuery.ReasonsForLordeLinData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Root data of the report-reasons query: a required list of reasons.
 */
val ReportReasonsAdapter = object : Adapter<ReasonsForLordeLinData> {
    val responseNames = listOf("getReasonsForLordeLin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReasonsForLordeLinData {
        var getReasonsForLordeLin: List<ReasonsForLordeLinQuery.ReasonForReport>? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // Each list element is a JSON object read unbuffered by TextTypeAdapter, which
                // yields one reason per element. A null list or element fails.
                0 -> getReasonsForLordeLin = TextTypeAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent field makes the `!!` throw. An empty array gives an empty list of reasons.
        return ReasonsForLordeLinData(
            getReasonsForLordeLin = getReasonsForLordeLin!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReasonsForLordeLinData
    ) {
        writer.name("getReasonsForLordeLin")
        TextTypeAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.getReasonsForLordeLin)
    }
}
