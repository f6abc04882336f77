/*
 * Presents a title-less informational dialog whose only action is a confirm button that closes it.
 * The style is applied in onCreate, the layout is inflated in onCreateView, the window is sized in
 * onStart and the button is wired in onViewCreated, so each step runs at the lifecycle point where
 * the thing it touches already exists.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import common.viewBinding
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.DialogNoLongerValidParametersBinding

class NoLongerValidParametersDialogFragment : DialogFragment() {

    companion object

    private val binding by viewBinding(DialogNoLongerValidParametersBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog itself is created, which happens after
        // onCreate, so setting it any later would not change this dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Widget_Lokalnie_Dialog_Fragment_DayNight)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_no_longer_valid_parameters, container, false)

    override fun onStart() {
        super.onStart()
        // The dialog window only exists once the dialog is started, so it is sized here: it spans
        // the full width while its height follows the content.
        @Suppress("MagicNumber")
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnConfirm.setOnClickListener {
                // Dismissing with state loss allowed means a tap that arrives after the host has
                // saved its state does not throw.
                dismissAllowingStateLoss()
            }
        }
    }
}
