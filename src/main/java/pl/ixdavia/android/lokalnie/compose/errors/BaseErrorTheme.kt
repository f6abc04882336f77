package pl.ixdavia.android.lokalnie.compose.errors

/**
 * Which background an error screen is drawn on; light backgrounds get dark text and a text button.
 */
enum class BaseErrorTheme(val isLight: Boolean) {
    ON_LIGHT_BACKGROUND(true),
    ON_DARK_BACKGROUND(false),
}
