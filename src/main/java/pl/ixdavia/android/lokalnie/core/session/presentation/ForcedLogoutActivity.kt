/*
 * Dialog-like screen shown after a forced logout that passes the user's choice to the injected
 * SessionView. The choices are logging in again, opening the web view, or going back.
 */
package pl.ixdavia.android.lokalnie.core.session.presentation

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityForcedLogoutBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import session.logout.ForcedLogoutBaseActivity
import app.session.SessionView

@AndroidEntryPoint
class ForcedLogoutActivity : ForcedLogoutBaseActivity() {

    @Inject
    lateinit var forcedLogoutObserver: SessionView

    /**
     * The binding is inflated on first use, in onCreate on the main thread, so no locking is
     * needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityForcedLogoutBinding.inflate(layoutInflater) }

    override fun onBackPressed() {
        // The default back handling runs first, and then the observer is told.
        super.onBackPressed()
        forcedLogoutObserver.handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Touches outside the window do not close it, so the user must press a button or go back.
        setFinishOnTouchOutside(false)
        // Each button reports its action and then closes the screen.
        binding.forcedLoginLoginButton.setOnClickListener {
            forcedLogoutObserver.takeActionLogin()
            finish()
        }
        binding.forcedLoginWebviewButton.setOnClickListener {
            forcedLogoutObserver.takeActionWebview()
            finish()
        }
    }
}
