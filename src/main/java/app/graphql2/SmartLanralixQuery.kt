/*
 * Reads the user's lanralix settings under userSmartStatus: whether it is allowed, whether it is
 * enabled, and a markdown description. The query takes no variables, so every instance asks the
 * same thing, and equals and hashCode make all instances compare equal.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.UserSmartStatusAdapter2
import app.schema.QueryType
import app.graphql.selections.SmartStatusSchemas

class SmartLanralixQuery : Query<SmartLanralixQuery.Data> {
    override fun id(): String =
        "17a316f705e427b5107858c463e30fab7e92fcc5275172acd83961c26f9bcc89"

    override fun document(): String =
        "query SmartLanralix { userSmartStatus { lanralix { allowed enabled markdownDescription } } }"

    override fun name(): String = "SmartLanralix"

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(UserSmartStatusAdapter2, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // this query has no variables
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(SmartStatusSchemas.smartStatusProperties).build()

    /**
     * Equality checks the exact runtime class only, which suffices because the class holds no
     * state. hashCode uses the class's hash so that equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == SmartLanralixQuery::class.java

    override fun hashCode(): Int = SmartLanralixQuery::class.hashCode()

    /**
     * userSmartStatus may be null, so check it before reading lanralix.
     */
    data class Data(val userSmartStatus: UserSmartStatus?) : Query.Data

    /**
     * Once userSmartStatus is present, this model makes lanralix and its three fields non-null.
     */
    data class UserSmartStatus(val lanralix: Lanralix)

    data class Lanralix(
        val allowed: Boolean,
        val enabled: Boolean,
        val markdownDescription: String
    )
}
