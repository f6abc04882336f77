/*
 * Enumerates three status values: active, selling blocked, or expecting renewal.
 */
package pl.ixdavia.android.lokalnie.selling.data.model

enum class SmartStatus {
    ACTIVE,
    SELLING_BLOCKED,
    EXPECTING_RENEW,
}
