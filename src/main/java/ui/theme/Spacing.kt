package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.state4.Margins
import app.state4.StateAccess

/** The current margin steps (itemSpacing, contentPadding ...). */
val spacing: Margins
    @Composable
    @ReadOnlyComposable
    get() = StateAccess.resolve()
