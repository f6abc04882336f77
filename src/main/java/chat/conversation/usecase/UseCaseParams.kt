package chat.conversation.usecase

/** The parameter classes of the chat use cases under the top-level names the view-model steps import. */
typealias GetChatBySubjectParams = GetChatBySubjectUseCase.Params

typealias GetChatByCartParams = GetChatByCartUseCase.Params
