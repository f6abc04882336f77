package app.graphql.type

// The schema's button style enum, as the chat message mapper names it.
typealias ChatMessageButtonType = pl.ixdavia.android.lokalnie.data.networking.model.type.ButtonType
