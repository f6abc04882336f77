/*
 * Pairs a Context with a Moshi instance as read-only properties.
 */
package app.network.config

import android.content.Context
import com.squareup.moshi.Moshi

class MoshiHolder(
    val context: Context,
    val moshi: Moshi
)
