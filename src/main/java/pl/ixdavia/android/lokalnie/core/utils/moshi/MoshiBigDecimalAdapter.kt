/*
 * Moshi adapter that reads and writes BigDecimal as a JSON string. A non-numeric string makes
 * fromJson throw NumberFormatException.
 */
package pl.ixdavia.android.lokalnie.core.utils.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object MoshiBigDecimalAdapter {
    @FromJson
    fun fromJson(string: String): BigDecimal = BigDecimal(string)

    @ToJson
    fun toJson(value: BigDecimal): String = value.toString()
}
