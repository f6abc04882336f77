package app.autofill

import android.view.View
import android.view.autofill.AutofillManager

/**
 * Autofill callback that can be registered as a callback for multiple autofill elements to listen
 * with autofill service changes.
 */

object AutofillCallbackRegistry : AutofillManager.AutofillCallback() {

    override fun onAutofillEvent(view: View, virtualId: Int, event: Int) {
        super.onAutofillEvent(view, virtualId, event)
    }

    /**
     * The same singleton is registered with each binder's manager, so unregister must go through
     * that same binder.
     */
    fun register(autofill: AutofillBinder) {
        autofill.autofillManager.registerCallback(this)
    }

    fun unregister(autofill: AutofillBinder) {
        autofill.autofillManager.unregisterCallback(this)
    }
}
