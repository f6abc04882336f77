/*
 * Immutable state value holding an optional username, a progress flag that starts true, and a
 * regulation list that starts empty.
 */
package login2

import pl.ixdavia.android.lokalnie.services.mobile.remoteconfig.domain.Regulation

data class LoginViewState(
    val allegroSessionUsername: String? = null,
    val progress: Boolean = true,
    val regulations: List<Regulation> = listOf()
)
