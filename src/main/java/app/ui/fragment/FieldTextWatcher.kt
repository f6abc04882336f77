/*
 * Forwards each edit of a text field to the view model of the fragment picked by kind. Each branch
 * casts the fragment to the type its kind expects, so a mismatched pair throws. Any other kind
 * does nothing.
 */
package app.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.EuContactFormFragment

// kind 0: verification code field of SecondFactorFragment, kind 1: zip code field of EuContactFormFragment
class FieldTextWatcher(val fragment: Fragment, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {
        when (kind) {
            0 -> {(fragment as SecondFactorFragment).viewModel.setCodeState(s.toString())}
        }
    }

    /**
     * Kind 1 reacts here, while the text is still changing, rather than after the edit as kind 0
     * does.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            1 -> {(fragment as EuContactFormFragment).contactViewModel.updateZipCode(s.toString())}
        }
    }
}
