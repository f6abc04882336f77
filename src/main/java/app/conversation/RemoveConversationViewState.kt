/*
 * Screen state whose only field, basicError, defaults to null.
 */
package app.conversation

import app.core.error.AppError

data class RemoveConversationViewState(val basicError: AppError? = null)
