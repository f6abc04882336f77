/*
 * Reports a sync outcome as either success or an error carrying a message.
 */
package app.conditions

/**
 * Because the class is sealed, a when over Success and Error covers every case without an else
 * branch.
 */
sealed class SyncResult {
    object Success : SyncResult()
    data class Error(val errorMessage: String) : SyncResult()
}
