package pl.ixdavia.android.lokalnie.core.webview.data.communication.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Converts JSON input to an integer, long or double, whichever first fits the given value.
 * Input that is not a number is returned unchanged.
 */
class AnyNumberJsonAdapter {
    @FromJson
    fun fromJson(json: String): Any {
        return try {
            // BigDecimal normalises the text first. "1e3" becomes "1E+3", which fails Int and Long
            // and ends as Double 1000.0. "3.0" keeps its scale, so it also becomes a Double.
            BigDecimal(json).toString().let { value ->
                try {
                    value.toInt()
                } catch (_: NumberFormatException) {
                    try {
                        // Whole numbers outside Int range, such as 2147483648, fall through to
                        // Long.
                        value.toLong()
                    } catch (_: NumberFormatException) {
                        try {
                            value.toDouble()
                        } catch (_: NumberFormatException) {
                            value
                        }
                    }
                }
            }
        } catch (nfe: NumberFormatException) {
             // Text that BigDecimal rejects is returned as the original string.
             json
        }
    }

    /**
     * Writing always throws, so this adapter only reads.
     */
    @ToJson
    fun toJson(any: Any): String {
        throw UnsupportedOperationException()
    }
}
