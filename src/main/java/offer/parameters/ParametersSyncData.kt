/*
 * Pairs the server's parameter setup with the values read from a draft.
 */
package offer.parameters

data class ParametersSyncData(val fromServer: ParametersResponse, val fromDraft: ParametersFromDraft)
