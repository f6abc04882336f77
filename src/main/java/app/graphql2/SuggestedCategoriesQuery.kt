package app.graphql2

import X3.N_2
import X3.V_2
import X3.q_2
import X3.y_2
import app.graphql.adapters2.CategoriesSuggestionsAdapter
import app.graphql.adapters3.CategoryItem
import app.graphql.selections.CategoriesSuggestionsFields
import app.schema.QueryType

/**
 * Equality and hash depend only on phrase, so two queries with the same phrase are
 * interchangeable, for example as map keys.
 */
class SuggestedCategoriesQuery(
    val phrase: String
) : V_2<SuggestedCategoriesQuery.Data> {
    // Root "data" field with the query's selections
    override fun a(): q_2 {
        return q_2("data", QueryType.type, null, da.w_2.a, da.w_2.a, CategoriesSuggestionsFields.categoriesSuggestionsFields)
    }

    // Adapter for the response data
    override fun b(): N_2<Data> {
        return N_2(CategoriesSuggestionsAdapter, false)
    }

    // Operation id
    override fun c() = "d9827d1a4bd2cf66b6b2e5a62ad19df794ceffe2ea72d332de80a4aa26b14a81"

    // Query document
    override fun d() = "query SuggestedCategories(${'$'}phrase: String!) { categoriesSuggestions(phrase: ${'$'}phrase) { __typename ...CategoryItem } }  fragment CategoryItem on Category { id breadcrumbs hasSubcategories iconUrl name isHidden supportedFormsOfSale supportedOfferFormType }"

    // Writes the query variables
    override fun e(writer: b4.d_2, customScalarAdapters: y_2) {
        // The name written here must match the $phrase variable declared in the query document,
        // and it is written before the value that follows it.
        writer.u1("phrase")
        // phrase is a non-null String, matching the String! declaration in the document.
        X3.d_2.a.a(writer, customScalarAdapters, phrase )
    }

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
        var result = phrase.hashCode()
        return result
    }

    override fun name(): String = "SuggestedCategories"

    override fun toString(): String = "SuggestedCategoriesQuery(phrase=$phrase)"

    class Data(
      
        val categoriesSuggestions: List<CategoriesSuggestion>
        
    ) : V_2.a_2 {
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
    /**
     * Keeps the __typename the document requests next to the fields of the CategoryItem fragment.
     */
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
            var result = typename.hashCode()
            // Combines the two field hashes with multiplier 31; for field hashes 2 and 5 the
            // result is 31 * 2 + 5 = 67.
            result = 31 * result + categoryItem.hashCode()
            return result
        }

        override fun toString(): String = "CategoriesSuggestion(__typename=$typename, categoryItem=$categoryItem)"
    }

}
