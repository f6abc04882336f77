/*
 * Describes a GraphQL query with no variables that fetches the homepage header's first name and
 * greeting, and how its response becomes Kotlin objects. The client takes the selection tree from
 * rootField() and sends document() together with id(). It then decodes the reply through adapter()
 * into Data, which wraps exactly one HomepageHeader. The query holds no state, so every instance
 * is interchangeable, and equals and hashCode are built on the class alone.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.HomepageHeaderAdapter
import app.schema.QueryType
import app.graphql.selections.HomepageHeaderFields

class HomepageHeaderQuery : Query<HomepageHeaderQuery.Data> {
    // Root "data" field with the query's selections
    override fun rootField(): CompiledField {
        // The selections come from HomepageHeaderFields rather than from parsing document(), and
        // the tree is rooted at the schema's query type.
        return CompiledField.Builder("data", QueryType.type).selections(HomepageHeaderFields.homepageHeaderFields).build()
    }

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<Data> {
        // The false argument turns off buffering in the ObjectAdapter wrapper, so
        // HomepageHeaderAdapter reads the response object directly from the JSON stream.
        return ObjectAdapter(HomepageHeaderAdapter, false)
    }

    // Operation id
    override fun id() = "e0cd2bb608dd7e27d4dbc1ab6a10ab99146104d0dbd539d2f4cbee59d505619f"

    // Query document
    override fun document() = "query HomepageHeader { homepageHeader { firstName occasionalGreeting } }"

    // The query has no variables to write
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun equals(other: Any?): Boolean {
        // With no fields to compare, any two instances are equal; comparing exact classes keeps
        // the check symmetric.
        return other != null && other::class == HomepageHeaderQuery::class
    }

    /**
     * Hashing the class gives every instance the same hash code, which matches equals treating
     * them all as equal.
     */
    override fun hashCode(): Int = HomepageHeaderQuery::class.hashCode()

    override fun name(): String = "HomepageHeader"

    /**
     * homepageHeader is non-null, so a decoded Data always carries a header object, although both
     * of its fields may be null.
     */
    class Data(
      
        val homepageHeader: HomepageHeader
        
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (homepageHeader != other.homepageHeader) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = homepageHeader.hashCode()
            return result
        }

        override fun toString(): String = "Data(homepageHeader=$homepageHeader)"
    }
    class HomepageHeader(
      
        val firstName: String?,
        
        val occasionalGreeting: String?
        
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is HomepageHeader) {
                return false
            }
            if (firstName != other.firstName) {
                return false
            }
            if (occasionalGreeting != other.occasionalGreeting) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null field hashes as 0 before being mixed in with 31. For example, firstName "a"
            // (hash 97) with a null greeting gives 31 * 97 + 0 = 3007.
            var result = firstName?.hashCode() ?: 0
            result = 31 * result + (occasionalGreeting?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "HomepageHeader(firstName=$firstName, occasionalGreeting=$occasionalGreeting)"
    }

}
