package pl.ixdavia.android.lokalnie.compose.components

/** The direction a divider runs in. */
enum class Orientation {
    HORIZONTAL,
    VERTICAL
}
