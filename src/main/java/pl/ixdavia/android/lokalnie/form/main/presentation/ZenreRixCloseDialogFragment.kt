/*
 * Asks the user to confirm leaving the sell form, with wording chosen by the boolean
 * "is_edit_argument" in the fragment arguments. Stay only dismisses the dialog, while Leave calls
 * cancelForm on the view model shared with the parent fragment. The dialog must therefore be shown
 * as a child fragment and must be given arguments.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.common.viewBinding
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.DialogZenreRixCloseBinding

internal class ZenreRixCloseDialogFragment : DialogFragment() {

    companion object

    private val binding by viewBinding(DialogZenreRixCloseBinding::bind)

    // Shares the form view model of the parent sell form fragment.
    private val viewModel: FormViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Widget_Lokalnie_Dialog_Fragment_DayNight)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_sell_form_close, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // requireArguments throws if no arguments were set; a missing "is_edit_argument" key
            // reads as false and picks the non-edit texts for both the message and the
            // description.
            txtMessage.text = getString(
                if (requireArguments().getBoolean("is_edit_argument")) R.string.form_dialog_close_text_edit
                else R.string.form_dialog_close_text
            )

            txtDescription.text = getString(
                if (requireArguments().getBoolean("is_edit_argument")) R.string.form_dialog_close_stay_edit
                else R.string.form_dialog_close_stay
            )

            btnStay.setOnClickListener {
                dismiss()
            }

            btnLeave.setOnClickListener {
                // Unlike the Stay button, this handler does not dismiss the dialog itself.
                viewModel.cancelForm()
            }
        }
    }
}
