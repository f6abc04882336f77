package pl.ixdavia.android.lokalnie.data.networking.model.type

// The conversation action's button style: the schema's ButtonType.
typealias ChatConversationActionButtonType = ButtonType
