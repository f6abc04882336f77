/*
 * Converts the top-level data of the smart status query between JSON and SmartStatusQuery.Data; it
 * holds an optional current user and an optional smart status.
 */
package app.graphql.adapters2

import app.graphql2.SmartStatusQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserStatusResultAdapter : Adapter<SmartStatusQuery.Data> {
    val RESPONSE_NAMES = listOf("currentUser", "userSmartStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartStatusQuery.Data {
        var currentUser: SmartStatusQuery.CurrentUser? = null
        var userSmartStatus: SmartStatusQuery.UserSmartStatus? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both fields go through obj().nullable(), so a JSON null here yields null instead
                // of failing.
                0 -> currentUser = BusinessUserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> userSmartStatus = SavingsInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required: a missing key and an explicit null both end up as null, so an
        // empty object produces Data with two nulls.
        return SmartStatusQuery.Data(
            currentUser = currentUser,
            userSmartStatus = userSmartStatus
        )
    }

    /**
     * Both keys are always written, with a null value written as a JSON null, so the output always
     * contains currentUser and userSmartStatus.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartStatusQuery.Data) {
        writer.name("currentUser")
        BusinessUserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
        writer.name("userSmartStatus")
        SavingsInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userSmartStatus)
    }
}
