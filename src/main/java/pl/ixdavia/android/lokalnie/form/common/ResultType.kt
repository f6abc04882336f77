/*
 * Declares two constants, path and bitmap, with no attached logic.
 */
package pl.ixdavia.android.lokalnie.form.common

enum class ResultType {
    PATH, BITMAP
}
