package exceptions

import domain.UserRestriction

/** The form can't be shown because of [restriction]. */
class UserRestrictionException(val restriction: UserRestriction) : Exception()

/** The backend refused the form with a message to show as it is. */
class ServerMessageException(val serverMessage: String) : Exception(serverMessage)
