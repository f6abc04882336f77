/*
 * Loads push trace ids, stored as a JSON string array in a private preferences file, into an
 * in-memory deque when the store is constructed.
 */
package app.push

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TraceIdsStore(context: Context, private val moshi: Moshi) {
    val preferences by lazy {
        context.getSharedPreferences("lokalnie_push_trace_ids", 0)
    }

    val moshiAdapter by lazy {
        val typesList = Types.newParameterizedType(List::class.java, String::class.java)
        moshi.adapter<List<String>>(typesList)
    }

    val traceIds: ArrayDeque<String> = run {
        // An absent key or a null parse result yields an empty deque.
        val json = preferences.getString("lokalnie_key_trace_ids", "[]") ?: "[]"
        val list = moshiAdapter.fromJson(json) ?: emptyList()
        ArrayDeque(list)
    }
}
