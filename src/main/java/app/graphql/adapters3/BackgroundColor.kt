package app.graphql.adapters3

// The BackgroundColor fragment's model, declared as Color.
typealias BackgroundColor = Color
