package app.login

import android.content.Intent
import androidx.activity.ComponentActivity
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras

class LoginResultContract : g.a_2<LoginExtras.LoginInputParams, Boolean>() {
    override fun a(context: ComponentActivity, input: LoginExtras.LoginInputParams): Intent =
        Intent(context, LoginActivity::class.java).putExtra("login_input_params_extra", input)

    /**
     * A missing intent or a missing extra both count as failure; resultCode is never read.
     */
    override fun c(intent: Intent?, resultCode: Int): Boolean =
        intent?.getBooleanExtra("login_successful", false) ?: false
}
