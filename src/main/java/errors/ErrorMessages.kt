package errors

import android.content.res.Resources
import app.core.error.AppError
import app.core.error.DefaultErrorMessages
import app.core.error.toMessage

/** The error's message as the screens show it (DefaultErrorMessages' texts). */
fun AppError.toMessage(resources: Resources): String = toMessage(resources, DefaultErrorMessages)
