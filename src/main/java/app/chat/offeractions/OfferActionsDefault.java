/*
 * A single shared instance of a server-type unknown AppError, with no fields of its own.
 */
package app.chat.offeractions;

import app.core.error.AppError;

public final class OfferActionsDefault extends AppError.UnknownError.ServerError {

    public static final OfferActionsDefault INSTANCE = new OfferActionsDefault();
}
