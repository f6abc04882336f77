/*
 * Wraps the contact form's data. It starts from an empty EuContactData until fromContactData
 * supplies loaded data.
 */
package app.delivery

import app.conditions.EuContactData

data class EuContactViewState(
    val euContactData: EuContactData = EuContactData()
) {

    companion object {

        fun fromContactData(euContactData: EuContactData) = EuContactViewState(euContactData = euContactData)
    }
}
