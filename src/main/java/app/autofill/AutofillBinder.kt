/*
 * Binds a view to the system autofill service and marks the view important for autofill as soon as
 * it is built.
 */
package app.autofill

import android.view.View
import android.view.View.IMPORTANT_FOR_AUTOFILL_YES
import android.view.autofill.AutofillManager

class AutofillBinder(
    val view: View,
    val autofillTree: AutofillTree
) : Autofill {
    /**
     * Construction throws IllegalStateException when the context supplies no AutofillManager.
     */
    val autofillManager: AutofillManager =
        view.context.getSystemService(AutofillManager::class.java)
            ?: throw IllegalStateException("Autofill service could not be located.")

    init {
        view.importantForAutofill = IMPORTANT_FOR_AUTOFILL_YES
    }
}
