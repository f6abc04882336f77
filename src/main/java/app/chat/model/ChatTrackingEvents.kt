package app.chat.model

/** The chat tracking events under the names the offer-action steps import. */
typealias PriceSuggestionActionClickEvent = ChatTrackingEvent.PriceSuggestionActionClick

typealias ChangePriceSubmissionEvent = ChatTrackingEvent.ChangePriceSubmission

typealias ConditionsOfDeliveryActionClickEvent = ChatTrackingEvent.ConditionsOfDeliveryActionClick
