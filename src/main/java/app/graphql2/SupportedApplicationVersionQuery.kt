/*
 * Defines a query with no variables that asks the server for the supported mobile application
 * version on the Android platform, and decodes the answer into Data. The platform is fixed as
 * ANDROID inside the document, so serializeVariables writes nothing, and all instances are equal
 * and hash alike. SupportedVersionAdapter, wrapped without buffering, reads the single string
 * field.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.SupportedVersionAdapter
import app.graphql.selections.SupportedAppVersionFields
import app.schema.QueryType

class SupportedApplicationVersionQuery : Query<SupportedApplicationVersionQuery.Data> {
    // Root "data" field with the query's selections
    override fun rootField(): CompiledField {
        // The selection tree comes from
        // SupportedAppVersionFields.supportedMobileApplicationVersionFields, rooted at the
        // schema's query type.
        return CompiledField.Builder("data", QueryType.type).selections(SupportedAppVersionFields.supportedMobileApplicationVersionFields).build()
    }

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<Data> {
        return ObjectAdapter(SupportedVersionAdapter, false)
    }

    // Operation id
    override fun id() = "3c84a9f2d6cc9ca03d89e244f5804cd6d8f17f20d16226fa85107bfa1d9c7e4b"

    // Query document
    override fun document() = "query SupportedApplicationVersion { supportedMobileApplicationVersion(platform: ANDROID) }"

    // The query has no variables to write
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun equals(other: Any?): Boolean {
        // Comparing exact classes makes any two instances equal, since the query holds no state.
        return other != null && other::class == SupportedApplicationVersionQuery::class
    }

    /**
     * Hashing the class gives every instance one hash code, which agrees with equals.
     */
    override fun hashCode(): Int = SupportedApplicationVersionQuery::class.hashCode()

    override fun name(): String = "SupportedApplicationVersion"

    /**
     * supportedMobileApplicationVersion is a non-null String, so a decoded Data always holds a
     * version value.
     */
    class Data(
      
        val supportedMobileApplicationVersion: String
        
    ) : Query.Data {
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
