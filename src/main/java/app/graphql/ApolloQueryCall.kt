package app.graphql

// The call the chat paging runs: Apollo's ApolloCall(apolloClient, operation).
typealias ApolloQueryCall<D> = com.apollographql.apollo3.ApolloCall<D>
