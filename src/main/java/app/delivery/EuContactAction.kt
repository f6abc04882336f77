/*
 * Lists the EU contact actions: dismiss, confirm, or set initial values from EuContactData.
 */
package app.delivery

import app.conditions.EuContactData
import app.core.flow.AccountChooserMarker

sealed class EuContactAction : AccountChooserMarker {
    object Dismiss : EuContactAction()
    object Confirm : EuContactAction()
    data class SetInitialValues(val euContactData: EuContactData) : EuContactAction()
}
