/*
 * Builds the launch intent from the login input params and checks its target class and extra. It
 * then feeds parseResult several outcomes to show that only the success flag decides.
 */
package app.login

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams

/**
 * How screens open the login and read its outcome: the request goes to LoginActivity with the
 * input params, and only a returned "login_successful" = true counts as logged in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginResultContractTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val contract = LoginResultContract()

    @Test
    fun `the login request opens LoginActivity with the input params`() {
        val params = LoginInputParams(LoginInputParams.LoginOpenedFrom.ONBOARDING)
        val intent = contract.createIntent(context, params)
        assertEquals("pl.ixdavia.android.lokalnie.login.presentation.LoginActivity", intent.component?.className)
        // The params travel as a parcelable under "login_input_params_extra" and must come back
        // equal.
        assertEquals(params, intent.getParcelableExtra<LoginInputParams>("login_input_params_extra"))
    }

    @Test
    fun `only an explicit success counts, whatever the result code`() {
        // Result code 0 (RESULT_CANCELED) with the flag true still yields true, so the code is not
        // consulted.
        assertTrue(contract.parseResult(0, Intent().putExtra("login_successful", true)))
        assertFalse(contract.parseResult(-1, Intent().putExtra("login_successful", false)))
        // With RESULT_OK (-1), a missing flag reads as false.
        assertFalse(contract.parseResult(-1, Intent()))
        // A null result intent also reads as false.
        assertFalse(contract.parseResult(-1, null))
    }
}
