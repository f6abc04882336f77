/*
 * Channels a consent can apply to; @Keep preserves the constant names used in text mapping.
 */
package pl.ixdavia.android.lokalnie.core.consents.data.model

import androidx.annotation.Keep

@Keep
enum class Channel {
    EMAIL, MOBILE, MOBILE_SELLER, PROFILING, PHONE,
}
