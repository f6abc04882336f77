/*
 * Launches LoginActivity with the login input params as an intent extra and turns its result into
 * a Boolean success flag.
 */
package app.login

import android.content.Intent
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras

class LoginResultContract : ActivityResultContract<LoginExtras.LoginInputParams, Boolean>() {
    override fun createIntent(context: Context, input: LoginExtras.LoginInputParams): Intent =
        Intent(context, LoginActivity::class.java).putExtra("login_input_params_extra", input)

    /**
     * The result code is ignored, and a null intent or a missing extra yields false, so only an
     * explicit true extra counts as success.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        intent?.getBooleanExtra("login_successful", false) ?: false
}
