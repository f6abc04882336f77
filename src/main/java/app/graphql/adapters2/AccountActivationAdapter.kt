/*
 * Maps a JSON object with two required string fields onto OnRestrictionInactiveAccount and back.
 * fromJson collects the two URLs in whatever order they arrive and then builds the object. toJson
 * writes them in list order. Neither method opens or closes the enclosing JSON object, so the
 * caller has to.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.UserRestrictionsQuery.OnRestrictionInactiveAccount
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException

object AccountActivationAdapter : Adapter<OnRestrictionInactiveAccount> {
    /**
     * The position of each name is the index selectName returns: 0 is accountActivationUrl and 1
     * is accountActivationInfoUrl, matching the when branches below.
     */
    val RESPONSE_NAMES = listOf("accountActivationUrl", "accountActivationInfoUrl")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnRestrictionInactiveAccount {
        var accountActivationUrl: String? = null
        var accountActivationInfoUrl: String? = null

        // Fields may arrive in any order, and the loop stops as soon as selectName returns a value
        // that has no branch.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> accountActivationUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> accountActivationInfoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required. A missing one leaves its local null, and !! then throws
        // NullPointerException.
        return OnRestrictionInactiveAccount(
            accountActivationUrl = accountActivationUrl!!,
            accountActivationInfoUrl = accountActivationInfoUrl!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnRestrictionInactiveAccount
    ) {
        writer.name("accountActivationUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountActivationUrl)

        writer.name("accountActivationInfoUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountActivationInfoUrl)
    }
}
