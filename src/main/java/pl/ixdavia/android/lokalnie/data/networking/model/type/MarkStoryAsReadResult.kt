package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

enum class MarkStoryAsReadResult(val rawValue: kotlin.String) {
    ERROR("ERROR"),
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");

    /**
     * List order is alphabetical and matches the declaration order above.
     */
    companion object {
        @JvmField
        val type = C_2("MarkStoryAsReadResult", listOf("ERROR", "SUCCESS"))
    }
}
