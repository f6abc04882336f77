/*
 * Pairs the options sent by the server with the selections read from a draft.
 */
package advertisement.options

data class SyvoZaSyncData(
    val fromServer: SyvoZaServerData,
    val fromDraft: SyvoZaFromDraft
)
