package app.graphql.adapters3

// The DeliveryOption fragment's model (fragment DeliveryOption on DeliveryOption), declared as DeliveryOption2.
typealias DeliveryOption = DeliveryOption2
