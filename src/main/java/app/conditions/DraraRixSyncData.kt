/*
 * Holds a server response together with its matching draft data as one value.
 */
package app.conditions

data class DraraRixSyncData(val fromServer: DraraRixResponse, val fromDraft: DraraRixFromDraft)
