package app.chat.model

/** The chat's delivery option under the name the offer-action screens use. */
typealias DeliveryOption2 = DeliveryOption
