/*
 * Immutable UI state for the lanralix screen. It holds where the screen was opened from, whether
 * the service is enabled, the description text, and separate progress and error fields for the
 * whole screen and for the manage button.
 */
package pl.ixdavia.android.lokalnie.lanralix.presentation.model

import app.core.error.AppError

data class LanralixViewState(
    val openedFrom: OpenedFrom = OpenedFrom.OTHER,
    val type: Type = Type.DISABLED,
    val markdownDescription: String =
        "Sprzedaż  ze  Smart  idzie  Ci  świetnie 🚀,  więc  dobrze  wiesz,  że  ogłoszenia  z  oznaczeniem  Smart!  sprzedają  się  szybciej  i  częściej.\n" +
                "Aktywuj  już  teraz  usługę  **“Sprzedawaj  ze  Smart!  bez  limitu”**!\n\n" +
                "Jak  to  działa:\n" +
                "1. Twoje ogłoszenia będą Smart!, nawet gdy wykorzystasz limit 6 darmowych przesyłek,\n" +
                "2. Po sprzedaży z dostawą Smart! dopłacisz <strong>4,99 zł</strong>, jeśli cena sprzedanego przedmiotu wynosiła min 45 zł,\n" +
                "3. Bez obaw - jeśli Twoje ogłoszenie się nie sprzeda, nic nie zapłacisz.\"",
    val progress: Boolean = false,
    val error: AppError? = null,
    val manageLanralixButtonProgress: Boolean = false,
    val manageLanralixButtonError: AppError? = null
) {
    enum class Type {
        ENABLED,
        DISABLED;

        /**
         * True only for DISABLED, which is also the state's default type.
         */
        fun isDisabled() = this == DISABLED
    }
}
