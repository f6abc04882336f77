/*
 * Screen state; progress starts true, so the screen begins loading.
 */
package app.state2

import app.core.error.AppError

data class ChatBinderViewState(

    val isLoggedIn: Boolean = false,

    val error: AppError? = null,

    val progress: Boolean = true,

    )
