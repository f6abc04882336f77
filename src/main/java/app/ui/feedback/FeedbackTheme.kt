package app.ui.feedback

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/** The theme spacing values (app.state4.StateAccess) under the name the feedback composables read them by. */
typealias StateAccess = app.state4.StateAccess

/** A string resource in the current composition (app.core.result.getResourceString). */
@Composable
fun getResourceString(@StringRes id: Int): String = app.core.result.getResourceString(id)
