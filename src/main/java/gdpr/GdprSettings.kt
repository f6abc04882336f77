/*
 * Holds a GDPR enabled flag together with the gdprUrl string.
 */
package gdpr

class GdprSettings(val enabled: Boolean, val gdprUrl: String)
