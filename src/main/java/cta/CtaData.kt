/*
 * Immutable value pairing a story identifier with its deeplink.
 */
package cta

data class CtaData(val storyId: String, val deeplink: String)
