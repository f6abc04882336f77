package compose.errors

import androidx.compose.ui.unit.Dp

/** The error views' light/dark choice (the compose errors package's enum). */
typealias BaseErrorTheme = pl.ixdavia.android.lokalnie.compose.errors.BaseErrorTheme

/** The theme margins are already Dp; the error views read them with .dp as well. */
internal val Dp.dp: Dp get() = this
