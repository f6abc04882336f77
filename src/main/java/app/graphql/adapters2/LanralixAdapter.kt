/*
 * Converts the smart status object of the lanralix query to SmartLanralixQuery.UserSmartStatus and
 * back. Its only field is a nested lanralix object, which is handed to SettingsAdapter.
 */
package app.graphql.adapters2

import app.graphql2.SmartLanralixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The smart status of the lanralix query: one required lanralix object, read by SettingsAdapter.
 */
object LanralixAdapter : Adapter<SmartLanralixQuery.UserSmartStatus> {
    val RESPONSE_NAMES = listOf("lanralix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartLanralixQuery.UserSmartStatus {
        var lanralix: SmartLanralixQuery.Lanralix? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested object, so SettingsAdapter reads only that
                // object's own fields.
                0 -> lanralix = SettingsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A status object without lanralix throws on the !!.
        return SmartLanralixQuery.UserSmartStatus(lanralix = lanralix!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartLanralixQuery.UserSmartStatus) {
        writer.name("lanralix")
        // Uses the same obj() wrapping as the read, so the written JSON has the shape fromJson
        // expects.
        SettingsAdapter.obj().toJson(writer, customScalarAdapters, value.lanralix)
    }
}
