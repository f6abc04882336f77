/*
 * Pairs the server's name field settings with draft values, which may be absent.
 */
package form.namedescription

data class NameDescriptionSyncData(
    val fromServer: NameDescriptionResponse,
    val fromDraft: NameDescriptionFromDraft?
)
