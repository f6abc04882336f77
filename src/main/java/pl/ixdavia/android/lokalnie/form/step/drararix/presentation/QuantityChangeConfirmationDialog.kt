/*
 * Shows a dialog that asks the user to confirm a quantity change. The message shows the supported
 * quantity taken from the arguments. Cancel only dismisses the dialog. Confirm passes the
 * "new_quantity" argument to the parent fragment's view model and then dismisses.
 */
package pl.ixdavia.android.lokalnie.form.step.drararix.presentation

import app.drararix.viewmodel.updateQuantity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import common.viewBinding
import app.drararix.viewmodel.BaseDialogFragment
import app.drararix.viewmodel.DraraRixViewModel
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.DialogQuantityChangeConfirmationBinding

class QuantityChangeConfirmationDialog : BaseDialogFragment() {

    private val binding by viewBinding(DialogQuantityChangeConfirmationBinding::bind)

    /**
     * Shares the parent fragment's DraraRixViewModel, so the quantity update reaches the
     * form. The dialog must be added as a child fragment, or requireParentFragment throws.
     */
    private val viewModel by viewModels<DraraRixViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * This is read lazily on the first Confirm tap. Bundle.getInt returns 0 for a missing key, so
     * the exception fires only when no arguments bundle was set at all.
     */
    private val newQuantity: Int by lazy {
        arguments?.getInt("new_quantity")
            ?: throw IllegalStateException("New quantity has to be set")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_quantity_change_confirmation, container, false)

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen width while its height wraps the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.message.text =
            getString(R.string.sectional_quantity_supported_value, arguments?.getInt("supported_quantity"))
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // The update goes to the parent-scoped view model before dismiss, so the form keeps
            // the new quantity after this dialog is gone.
            viewModel.updateQuantity(newQuantity)
            dismiss()
        }
    }

    companion object
}
