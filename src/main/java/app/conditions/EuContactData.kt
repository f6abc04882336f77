/*
 * Contact details where every field defaults to null, so callers can supply any subset.
 */
package app.conditions

data class EuContactData(
        val name: String? = null,
        val address: String? = null,
        val city: String? = null,
        val zipCode: String? = null,
        val phoneNumber: String? = null,
        val email: String? = null
)
