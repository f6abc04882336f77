/*
 * Runs the listing-parameters GraphQL query for the search text and turns each returned parameter
 * into a filter Attribute. The response fragment sets the kind: dictionary parameters become
 * Selectable option lists, integer and float parameters become Range attributes with optional
 * bounds, and every other kind is left out.
 */
package app.filters.data

import app.filters.domain.SearchRepository
import app.apollo.ApolloClientHolder
import app.graphql2.ListingParametersQuery
import app.offer.Attribute
import apollo3.unwrap
import java.math.BigDecimal
import javax.inject.Inject

class ItemRepository @Inject constructor(private val api: ApolloClientHolder) :
    SearchRepository {
    override suspend fun search(query: String): List<Attribute> {
        // mapNotNull keeps the response order and drops each entry for which the when below yields
        // null.
        return api.apolloClient.query(ListingParametersQuery(query)).execute().unwrap().listingParameters.mapNotNull {
            // The constructors below get this stringified id, because a local name takes
            // precedence over the members of the with receivers.
            val id = it.id.toString()
            val dictionary = it.onDictionaryParameter
            val integer = it.onIntegerParameter
            val float = it.onFloatParameter
            // Branches are checked in this order, so a parameter carrying several fragments
            // becomes a dictionary first, then an integer, then a float.
            when {
                dictionary != null -> with(dictionary) {
                    Attribute.Selectable(
                        id,
                        it.name,
                        options.map {
                            with(it) dictionaryOption@{
                                return@dictionaryOption Attribute.Selectable.Item(
                                    id = this.id.toString(),
                                    value = value
                                )
                            }
                        }
                    )
                }
                integer != null -> with(integer) {
                    Attribute.Range(
                        id = id,
                        name = it.name,
                        type = Attribute.Range.FloatPrecision.Default,
                        unit = it.unit,
                        validation = Attribute.Range.Validation(
                            minimumValue = minimumValue?.run { BigDecimal(toString()) },
                            maximumValue = maximumValue?.run { BigDecimal(toString()) }
                        )
                    )
                }
                float != null -> with(float) {
                    // Integer ranges get Default precision, but float ranges carry the server's
                    // floatPrecision. Bounds go through their string form, so a minimum printed as
                    // 0.1 becomes exactly BigDecimal 0.1, and a missing bound stays null.
                    Attribute.Range(
                        id = id,
                        name = it.name,
                        type = Attribute.Range.FloatPrecision.NumberDecimal(floatPrecision),
                        unit = it.unit,
                        validation = Attribute.Range.Validation(
                            minimumValue = minimumValue?.run { BigDecimal(toString()) },
                            maximumValue = maximumValue?.run { BigDecimal(toString()) }
                        )
                    )
                }
                else -> null
            }
        }
    }
}
