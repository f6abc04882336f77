package offeractions

import app.core.error.AppError

/** An offer action in a conversation that the backend refused; the conversation shows its own message for it. */
class OfferActionFailure : AppError.UnknownError.ServerError()
