/*
 * Gathers stateless helpers: float packing, back-press callbacks, a null-first comparison, Room
 * FTS trigger cleanup, ViewModel scope accessors, copying a partly windowed cursor into memory,
 * and index checks, plus a TextInputLayout extension for valid or invalid styling. Each helper
 * works only on its arguments. The index checks build their messages through outOfBoundsMessage
 * and throw IndexOutOfBoundsException, or IllegalArgumentException when the size is negative.
 */
package app.ui.text

import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.os.RemoteException
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.appcompat.content.res.AppCompatResources
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.CoroutineScope
import com.google.android.material.textfield.TextInputLayout

class CommonUtils {

    companion object {

        fun packFloatPair(a: Float, b: Float): Long {
            // a's bits fill the high 32 bits and b's the low 32; the mask stops a negative int
            // from sign-extending over a's half, so packFloatPair(1f, -0f) gives
            // 0x3F80000080000000.
            val v = (java.lang.Float.floatToIntBits(a).toLong() shl 32) or
                    (java.lang.Float.floatToIntBits(b).toLong() and 0xFFFFFFFFL)
            return v
        }

        fun addBackPressedCallback(
            dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner? = null, callback: OnBackPressedCallback.() -> Unit
        ) {
            // The callback starts enabled and passes itself as the lambda's receiver, so the
            // lambda can disable or remove it; with an owner, the dispatcher ties it to that
            // lifecycle.
            val adapter = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = callback(this)
            }
            if (owner != null)
                dispatcher.addCallback(owner, adapter) else dispatcher.addCallback(adapter)
        }

        /** The form with a trailing flags word (from the default-arguments method): flags are not read. */
        fun addBackPressedCallback(
            dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner?, callback: OnBackPressedCallback.() -> Unit,
            @Suppress("UNUSED_PARAMETER") flags: Int
        ) = addBackPressedCallback(dispatcher, owner, callback)

        /**
         * Identical references, including two nulls, give 0; otherwise null sorts first, so
         * compareNullable(null, x) is -1 and compareNullable(x, null) is 1.
         */
        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int =
            if (a === b) 0
            else if (a == null) -1
            else if (b == null) 1
            else a.compareTo(b)

        fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
            val triggers = ArrayList<String>()
            // All names are gathered and the cursor closed before any DROP runs, so sqlite_master
            // is not changed while it is read; the prefix match is case-sensitive.
            db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                while (cursor.moveToNext())
                    triggers.add(cursor.getString(0))
            }
            for (trigger in triggers)
                if (trigger.startsWith("room_fts_content_sync_", false))
                    db.execSQL("DROP TRIGGER IF EXISTS $trigger")
        }

        @JvmStatic
        fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

        @JvmStatic
        fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

        @JvmStatic
        fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

        // Copies the rows into memory when the cursor window does not hold all of them.
        fun queryWithCopiedWindow(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, copyIfWindowed: Boolean): Cursor {
            val query = db.query(sqLiteQuery, null)
            if (copyIfWindowed && query is AbstractWindowedCursor) {
                // With no filled window the full count is used, so no copy is made; with 5000 rows
                // and 2000 in the window, all rows are copied into a MatrixCursor and use closes
                // the original.
                val rowsFromWindow = if (query.hasWindow()) query.window.numRows else query.count

                if (rowsFromWindow < query.count) {
                    return query.use { cursor ->
                        val cursorWindow = MatrixCursor(cursor.columnNames, cursor.count)
                        while (cursor.moveToNext()) {
                            val row: Array<Any?> = arrayOfNulls(cursor.columnCount)
                            val nbColumn = cursor.columnCount
                            for (i in 0 until nbColumn) {
                                // Each column is read with the getter for its reported type; any
                                // other type throws IllegalStateException.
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

        fun checkIndex(index: Int, size: Int) {
            // Valid range is 0 until size; checkIndex(3, 3) reports "index (3) must be less than
            // size (3)", while a negative size with a non-negative index throws
            // IllegalArgumentException instead.
            if (index !in 0 until size) {
                throw IndexOutOfBoundsException(
                    if (index >= 0) {
                        if (size < 0) throw IllegalArgumentException("negative size: $size")
                        String.format("%s (%s) must be less than size (%s)", "index", index, size)
                    } else {
                        String.format("%s (%s) must not be negative", "index", index)
                    }
                )
            }
        }

        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Accepts 0 <= fromIndex <= toIndex <= size; the message blames the start index first,
            // then the end index, then their order, so (2, 1, 5) reports end index 1 below start
            // index 2.
            if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
                throw IndexOutOfBoundsException(
                    if (fromIndex < 0 || fromIndex > size) outOfBoundsMessage(fromIndex, size, "start index")
                    else if (toIndex < 0 || toIndex > size) outOfBoundsMessage(toIndex, size, "end index")
                    else String.format("end index (%s) must not be less than start index (%s)", toIndex, fromIndex)
                )
            }
        }

        /**
         * A negative index is reported before a negative size is checked.
         */
        fun outOfBoundsMessage(index: Int, size: Int, desc: String): String = when {
            index < 0 -> String.format("%s (%s) must not be negative", desc, index)
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> String.format("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

}

fun TextInputLayout.setErrorState(
    text: String?,
    isValid: Boolean
) {
    // Invalid input sets a one-space error and valid input clears it; the themed background and
    // the first stroke colour list apply only when valid with non-blank text, otherwise background
    // 0 and the other list.
    setError(if (isValid) null else " ")
    setBoxBackgroundColor(if (isValid && !text.isNullOrBlank()) com.google.android.material.color.MaterialColors.getColor(this, 2130968824) else 0)
    setBoxStrokeColorStateList(
        if (isValid && !text.isNullOrBlank()) AppCompatResources.getColorStateList(context, 2131099809) else AppCompatResources.getColorStateList(context, 2131099808)
    )
}
