/*
 * When its view loses focus, asks the fragment's CredentialsLoginViewModel to trim the second
 * field.
 */
package credentials.login

import android.view.View

class PasswordFocusListener(val fragment: CredentialsLoginFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) fragment.credentialsViewModel.trimSecondField()
    }
}
