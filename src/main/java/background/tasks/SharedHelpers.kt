/*
 * Holds small helpers. One override returns the executor held by ExecutorsRegistrar.c and another
 * returns its input unchanged. The static functions build an exception or string output.
 */
package background.tasks

import app.core.error.AppError
import com.apollographql.apollo3.api.json.JsonReader
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.util.concurrent.ScheduledExecutorService

class SharedHelpers : f0.h_2, f7.d_2 {

    /**
     * The result comes only from ExecutorsRegistrar.c, cast to ScheduledExecutorService, and a
     * value of another type throws ClassCastException.
     */
    override fun c(container: f7.v_2): Any {
        return ExecutorsRegistrar.c.get() as ScheduledExecutorService
    }

    override fun e(value: Double): Double {
        return value
    }

    companion object {
        @JvmStatic
        fun createIllegalStateException(
            reader: JsonReader,
            readerName: String?,
            customScalarAdapters: X3.y_2,
            adapterName: String?,
            message: String?
        ): IllegalStateException {
            // Only message goes into the exception, and the reader, names and adapters do not
            // affect it.
            return IllegalStateException(message)
        }

        /**
         * Appends [error] and [suffix] to [builder] and returns the built string.
         */
        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, error: AppError?, suffix: String?): String {
            // A null error or suffix is appended as the text null.
            builder.append(error)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * Appends the four strings to [builder] in order.
         */
        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }
    }
}
