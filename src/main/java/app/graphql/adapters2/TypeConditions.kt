package app.graphql.adapters2

import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

/**
 * The fragment type checks the union adapters make: the set of possible type names, and whether a
 * typename falls in it (Apollo's possibleTypes and evaluate).
 */
object TypeConditions {
    fun typeSet(vararg typenames: String): BooleanExpression<BTerm> = possibleTypes(*typenames)

    fun matches(typeSet: BooleanExpression<BTerm>, variables: Set<String>, typename: String?, adapterContext: AdapterContext): Boolean =
        typeSet.evaluate(variables, typename, adapterContext, null)
}
