/*
 * Records whether the screen was reached from the sell form or elsewhere.
 */
package pl.ixdavia.android.lokalnie.lanralix.presentation.model

enum class OpenedFrom {
    SELL_FORM,
    OTHER,
}
