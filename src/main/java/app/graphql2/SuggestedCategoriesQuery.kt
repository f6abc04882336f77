/*
 * Defines a query for category suggestions that match a required search phrase, along with the
 * models its response is decoded into. serializeVariables writes phrase as the only variable.
 * CategoriesSuggestionsAdapter then turns the reply into Data, a non-null list of
 * CategoriesSuggestion entries, each pairing __typename with a CategoryItem fragment model. Two
 * queries are equal exactly when their phrases are equal.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.CategoriesSuggestionsAdapter
import app.graphql.adapters3.CategoryItem
import app.graphql.selections.CategoriesSuggestionsFields
import app.schema.QueryType

/**
 * phrase is non-null, matching the String! declaration in the document, so every request carries a
 * phrase.
 */
class SuggestedCategoriesQuery(
    val phrase: String
) : Query<SuggestedCategoriesQuery.Data> {
    // Root "data" field with the query's selections
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.type).selections(CategoriesSuggestionsFields.categoriesSuggestionsFields).build()
    }

    // Adapter for the response data
    override fun adapter(): ObjectAdapter<Data> {
        return ObjectAdapter(CategoriesSuggestionsAdapter, false)
    }

    // Operation id
    override fun id() = "d9827d1a4bd2cf66b6b2e5a62ad19df794ceffe2ea72d332de80a4aa26b14a81"

    // Query document
    override fun document() = "query SuggestedCategories(${'$'}phrase: String!) { categoriesSuggestions(phrase: ${'$'}phrase) { __typename ...CategoryItem } }  fragment CategoryItem on Category { id breadcrumbs hasSubcategories iconUrl name isHidden supportedFormsOfSale supportedOfferFormType }"

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variable's name has to be written before its value, because StringAdapter writes
        // only the string itself.
        writer.name("phrase")
        StringAdapter.toJson(writer, customScalarAdapters, phrase )
    }

    /**
     * Equality rests on phrase alone, so repeated searches for the same text produce equal
     * queries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SuggestedCategoriesQuery) {
            return false
        }
        if (phrase != other.phrase) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The query's hash is the phrase's hash, which stays consistent with equals.
        var result = phrase.hashCode()
        return result
    }

    override fun name(): String = "SuggestedCategories"

    override fun toString(): String = "SuggestedCategoriesQuery(phrase=$phrase)"

    /**
     * The suggestion list is non-null, so there is no null case at this level, unlike the listing
     * query's edges.
     */
    class Data(
      
        val categoriesSuggestions: List<CategoriesSuggestion>
        
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (categoriesSuggestions != other.categoriesSuggestions) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = categoriesSuggestions.hashCode()
            return result
        }

        override fun toString(): String = "Data(categoriesSuggestions=$categoriesSuggestions)"
    }
    class CategoriesSuggestion(
      
        val typename: String,
        
        val categoryItem: CategoryItem
        
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CategoriesSuggestion) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (categoryItem != other.categoryItem) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Combines the type name and fragment hashes with 31. With typename "a" (hash 97) and
            // a categoryItem hash of h, the result is 3007 + h.
            var result = typename.hashCode()
            result = 31 * result + categoryItem.hashCode()
            return result
        }

        override fun toString(): String = "CategoriesSuggestion(__typename=$typename, categoryItem=$categoryItem)"
    }

    // Adapters name this model CategorySuggestion2.
    typealias CategorySuggestion2 = CategoriesSuggestion
}
