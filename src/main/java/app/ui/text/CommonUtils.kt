package app.ui.text

import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.os.RemoteException
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.room.RoomDatabase
import app.form.ui2.ToZenreRixArgs
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg

class CommonUtils : x5.n_2 {

    companion object {

        fun packFloatPair(a: Float, b: Float): Long {
            // a's bits fill the high 32 bits and b's the low 32. The mask keeps a negative bit
            // pattern of b from sign-extending over a, e.g. 1.0f and 2.0f give 0x3F80000040000000.
            val v = (java.lang.Float.floatToIntBits(a).toLong() shl 32) or
                    (java.lang.Float.floatToIntBits(b).toLong() and 0xFFFFFFFFL)
            return v
        }

        fun addBackPressedCallback(
            dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner? = null, callback: OnBackPressedCallback.() -> Unit
        ) {
            // The adapter is created enabled, so it takes back presses as soon as it is added.
            val adapter = androidx.activity.o_2(callback, true)
            // With an owner, the dispatcher ties the callback to that lifecycle; without one, it
            // stays until removed.
            if (owner != null)
                dispatcher.addCallback(owner, adapter) else dispatcher.addCallback(adapter)
        }

        fun dispatcherFor(sourceId: Int, label: String): Gb.C_2 =
            Nb.j_2.c.H1(sourceId)

        fun combineRequirements(vararg requirements: (Any?) -> Any?): fa.a_2 {
            // At least one requirement must be passed.
            require(requirements.isNotEmpty()) { "Failed requirement." }
            return fa.a_2(requirements)
        }

        /**
         * Null sorts before any non-null value. The same reference, including two nulls, compares
         * as 0.
         */
        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int =
            if (a === b) 0
            else if (a == null) -1
            else if (b == null) 1
            else a.compareTo(b)

        fun dropFtsSyncTriggers(db: k2.c_2) {
            val triggers = ArrayList<String>()
            // Names are collected and the cursor closed before any DROP runs, so the schema does
            // not change while sqlite_master is still being read.
            db.g("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                while (cursor.moveToNext())
                    triggers.add(cursor.getString(0))
            }
            for (trigger in triggers)
                // The prefix match is case-sensitive; other triggers are left in place.
                if (trigger.startsWith("room_fts_content_sync_", false))
                    db.x("DROP TRIGGER IF EXISTS $trigger")
        }

        fun toUriString(actionFields: y9.A_2): String = buildString {
            val authority = buildString {
                // The "e:f@" part is written only when e is set, and f only together with e.
                actionFields.e?.let {
                    append(it)
                    actionFields.f?.let { pwd -> append(':').append(pwd) }
                    append('@')
                }
            }
            append(authority)
            append(actionFields.b)
            // The port is left out when c is 0 or equals a.b.
            if (actionFields.c != 0 && actionFields.c != actionFields.a.b)
                append(":").append(actionFields.c.toString())
        }

        fun centerOffset(a: Long): Long =
            kotlin.jvm.internal.j_2.e(d0.f_2.d(a) / 2.0F, d0.f_2.b(a) / 2.0F)

        /**
         * ["a","b"] gives "/a/b". If the first segment is empty, as in ["","a"], the join already
         * starts with '/' and gives "/a".
         */
        val y9.A_2.leadingSlashPath: String get() =
            this.h.joinToString("/").let { joined ->
                if (!joined.startsWith('/')) "/$joined" else joined
            }

        fun y9.A_2.setPathSegments(value: String) =
            this.e(value.split('/').toMutableList())

        fun buildPerformanceConsoleUrl(projectId: String, appId: String): String =
            n1.d_2.a("https://console.firebase.google.com/project/", projectId, "/performance/app/android:", appId)

        val ViewModel.viewModelScope: Gb.E_2 get() {
            // The scope is cached on the ViewModel under this key. setTagIfAbsent returns
            // whichever value is stored first, so callers share one scope.
            val tag: Gb.E_2? = getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
            if (tag != null) {
                return tag
            } else {
                val coroutineContext = ga.g_2.b_2.a_2.c(E0.v_2.e(), Lb.q_2.a.I1())
                val setTagIfAbsent = this.setTagIfAbsent(
                    "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                    androidx.lifecycle.g_2(coroutineContext)
                )
                return setTagIfAbsent as Gb.E_2
            }
        }

        // Copies the rows into memory when the cursor window does not hold all of them.
        fun queryWithCopiedWindow(db: RoomDatabase, sqLiteQuery: e2.n_2, copyIfWindowed: Boolean): Cursor {
            val query = db.m(sqLiteQuery, null)
            if (copyIfWindowed && query is AbstractWindowedCursor) {
                // Without a window, count is used, so the cursor is returned uncopied.
                val rowsFromWindow = if (query.hasWindow()) query.window.numRows else query.count

                if (rowsFromWindow < query.count) {
                    // use closes the original cursor once its rows are in the MatrixCursor.
                    return query.use { cursor ->
                        val cursorWindow = MatrixCursor(cursor.columnNames, cursor.count)
                        while (cursor.moveToNext()) {
                            val row: Array<Any?> = arrayOfNulls(cursor.columnCount)
                            val nbColumn = cursor.columnCount
                            for (i in 0 until nbColumn) {
                                // These are the Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and
                                // BLOB codes.
                                row[i] = when (cursor.getType(i)) {
                                    0 -> null
                                    1 -> cursor.getLong(i)
                                    2 -> cursor.getDouble(i)
                                    3 -> cursor.getString(i)
                                    4 -> cursor.getBlob(i)
                                    else -> throw IllegalStateException()
                                }
                            }
                            cursorWindow.addRow(row)
                        }
                        cursorWindow
                    }
                }
            }
            return query
        }

        fun setErrorState(
            layout: TextInputLayout,
            text: String?,
            isValid: Boolean
        ) {
            // A blank error puts the layout into its error state without showing message text.
            layout.setError(if (isValid) null else " ")
            // Background and stroke are styled only for valid, non-blank text.
            layout.setBoxBackgroundColor(if (isValid && !text.isNullOrBlank()) com.google.android.material.color.MaterialColors.getColor(layout, 2130968824) else 0)
            layout.setBoxStrokeColorStateList(
                if (isValid && !text.isNullOrBlank()) j.a_2.a(layout.context, 2131099809) else j.a_2.a(layout.context, 2131099808)
            )
        }

        fun createThankYouPageArgs(arg: FormActionNavigationArg): ToZenreRixArgs =
            ToZenreRixArgs(arg, null, null, "thank_you_page")

        fun checkIndex(index: Int, size: Int) {
            // Valid indexes are 0 until size. A negative size raises IllegalArgumentException, but
            // only when index is not negative.
            if (index !in 0 until size) {
                throw IndexOutOfBoundsException(
                    if (index >= 0) {
                        if (size < 0) throw IllegalArgumentException("negative size: $size")
                        A8.d_2.z("%s (%s) must be less than size (%s)", "index", index, size) as String
                    } else {
                        A8.d_2.z("%s (%s) must not be negative", "index", index) as String
                    }
                )
            }
        }

        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Valid ranges have 0 <= fromIndex <= toIndex <= size. The message checks start, then
            // end, then order, e.g. 2, 1, 5 gives "end index (1) must not be less than start index
            // (2)".
            if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
                throw IndexOutOfBoundsException(
                    if (fromIndex < 0 || fromIndex > size) outOfBoundsMessage(fromIndex, size, "start index")
                    else if (toIndex < 0 || toIndex > size) outOfBoundsMessage(toIndex, size, "end index")
                    else A8.d_2.z("end index (%s) must not be less than start index (%s)", toIndex, fromIndex) as String
                )
            }
        }

        fun outOfBoundsMessage(index: Int, size: Int, desc: String): String = when {
            index < 0 -> A8.d_2.z("%s (%s) must not be negative", desc, index) as String
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> A8.d_2.z("%s (%s) must not be greater than size (%s)", desc, index, size) as String
        }
    }

    // Falls back to the older service call when the feature is unavailable.
    @Throws(RemoteException::class)
    override fun g(client: w5.a_2.e_2, source: Any?) {
        val serviceClient = client as U5.w_2
        val taskSource = source as i6.k_2
        val request = Y5.b_2(0, Long.MAX_VALUE, false)
        val resultWrapper = Y5.p_2(taskSource)
        if (serviceClient.F(Y5.P_2.b)) {
            (serviceClient.w() as U5.h_2).m0(request, resultWrapper)
        } else {
            D0.e_2.p(Status.f, (serviceClient.w() as U5.h_2).zzd(), taskSource)
        }
    }
}
