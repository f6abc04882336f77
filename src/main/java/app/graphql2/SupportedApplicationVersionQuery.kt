package app.graphql2

import X3.N_2
import X3.V_2
import X3.q_2
import X3.y_2
import app.graphql.adapters2.SupportedVersionAdapter
import app.graphql.selections.SupportedAppVersionFields
import app.schema.QueryType

/**
 * The platform argument is the literal ANDROID inside the document, not a variable, so no
 * variables are written and all instances are equal.
 */
class SupportedApplicationVersionQuery : V_2<SupportedApplicationVersionQuery.Data> {
    // Root "data" field with the query's selections
    override fun a(): q_2 {
        return q_2("data", QueryType.type, null, da.w_2.a, da.w_2.a, SupportedAppVersionFields.supportedMobileApplicationVersionFields)
    }

    // Adapter for the response data
    override fun b(): N_2<Data> {
        return N_2(SupportedVersionAdapter, false)
    }

    // Operation id
    override fun c() = "3c84a9f2d6cc9ca03d89e244f5804cd6d8f17f20d16226fa85107bfa1d9c7e4b"

    // Query document
    override fun d() = "query SupportedApplicationVersion { supportedMobileApplicationVersion(platform: ANDROID) }"

    // The query has no variables to write
    override fun e(writer: b4.d_2, customScalarAdapters: y_2) {
    }

    override fun equals(other: Any?): Boolean {
        // Same rule as hashCode below: equality rests on the class alone.
        return other != null && other::class == SupportedApplicationVersionQuery::class
    }

    override fun hashCode(): Int = SupportedApplicationVersionQuery::class.hashCode()

    override fun name(): String = "SupportedApplicationVersion"

    /**
     * The version is a non-null String; this type holds no null version.
     */
    class Data(
      
        val supportedMobileApplicationVersion: String
        
    ) : V_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (supportedMobileApplicationVersion != other.supportedMobileApplicationVersion) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = supportedMobileApplicationVersion.hashCode()
            return result
        }

        override fun toString(): String = "Data(supportedMobileApplicationVersion=$supportedMobileApplicationVersion)"
    }

}
