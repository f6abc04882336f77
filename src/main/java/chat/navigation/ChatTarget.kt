package chat.navigation

/** The chat target under the name this package's callers import. */
typealias ChatTarget = chat.model.ChatTarget
