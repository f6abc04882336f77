package app.graphql.adapters3

import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.evaluate

// The adapters call Apollo's condition check as a plain function: evaluate(possibleTypes(...), variables, typename, context).
fun evaluate(expression: BooleanExpression<BTerm>, variables: Set<String>, typename: String?, adapterContext: AdapterContext, path: List<Any>? = null): Boolean =
    expression.evaluate(variables, typename, adapterContext, path)
