package app.graphql2

import app.graphql.adapters2.UserSmartStatusAdapter2
import app.schema.QueryType
import app.graphql.selections.SmartStatusSchemas

class SmartLanralixQuery : X3.V_2<SmartLanralixQuery.Data> {
    override fun c(): String =
        "17a316f705e427b5107858c463e30fab7e92fcc5275172acd83961c26f9bcc89"

    override fun d(): String =
        "query SmartLanralix { userSmartStatus { lanralix { allowed enabled markdownDescription } } }"

    override fun name(): String = "SmartLanralix"

    override fun b(): X3.N_2<Data> = X3.N_2(UserSmartStatusAdapter2, false)

    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        // this query has no variables
    }

    override fun a(): X3.q_2 = X3.q_2(
        "data",
        QueryType.type,
        null,
        emptyList(),
        emptyList(),
        SmartStatusSchemas.smartStatusProperties
    )

    /**
     * There are no fields, so every instance equals every other. Comparing javaClass rather than
     * using is keeps subclasses unequal.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == SmartLanralixQuery::class.java

    /**
     * Matches equals: all instances share one hash code, taken from the class.
     */
    override fun hashCode(): Int = SmartLanralixQuery::class.hashCode()

    /**
     * userSmartStatus may be null, so check it before reading lanralix.
     */
    data class Data(val userSmartStatus: UserSmartStatus?) : X3.V_2.a_2

    data class UserSmartStatus(val lanralix: Lanralix)

    data class Lanralix(
        val allowed: Boolean,
        val enabled: Boolean,
        val markdownDescription: String
    )
}
