/*
 * Builds the login view model by reading LoginInputParams from the launching intent and handing
 * them to the activity's own viewModelFactory.
 */
package login

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams

class LoginViewModelFactory(private val activity: LoginActivity) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If the extra is missing or holds another Parcelable type, the safe cast yields null and
        // default params marked OTHER are used.
        return activity.viewModelFactory.create(
            activity.intent.getParcelableExtra<Parcelable>("login_input_params_extra") as? LoginInputParams
                ?: LoginInputParams(LoginInputParams.LoginOpenedFrom.OTHER)
        ) as T
    }
}
