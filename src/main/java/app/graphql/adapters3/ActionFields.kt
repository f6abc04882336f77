package app.graphql.adapters3

// The ad banner card's color wrappers name the BackgroundColor fragment's model (Color) ActionFields.
typealias ActionFields = Color
