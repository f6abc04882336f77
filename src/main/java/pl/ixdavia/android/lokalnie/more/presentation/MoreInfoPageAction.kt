package pl.ixdavia.android.lokalnie.more.presentation

import android.content.Intent
import pl.ixdavia.android.lokalnie.settings.ConfigActivity

/**
 * The debug build's environment-settings row (CardViewHolder): opens the settings screen.
 */
class MoreInfoPageAction(private val fragment: MoreFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), ConfigActivity::class.java))
    }
}
