/*
 * Carries a nullable username and a nullable fetch-error message, both defaulting to null.
 */
package app.oneclick

data class OneClickLoginUsername (
    val username: String? = null,
    val usernameFetchErrorMessage: String? = null
)
