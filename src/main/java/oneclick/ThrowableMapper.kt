/*
 * Turns a profile fetch failure into a username result with no username and the throwable's
 * message, which may be null.
 */
package oneclick

import app.oneclick.OneClickLoginUsername

internal object ThrowableMapper : (Throwable?) -> OneClickLoginUsername {
    override fun invoke(throwable: Throwable?): OneClickLoginUsername {
        return OneClickLoginUsername(
            username = null,
            usernameFetchErrorMessage = throwable?.message
        )
    }
}
