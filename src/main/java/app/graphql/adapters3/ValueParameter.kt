package app.graphql.adapters3

// A dictionary parameter's option, as the select parameter adapter names it.
typealias ValueParameter = Parameter.Option
