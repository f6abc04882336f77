package app.chat.model

/** The mapper's and the view state's name for a message's verification alert. */
typealias VerificationAlert = ChatMessageVerificationAlert

typealias VerificationAlertLink = ChatMessageVerificationAlertLink
