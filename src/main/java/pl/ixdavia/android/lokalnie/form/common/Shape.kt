/*
 * Declares two constants, rectangle and oval, with no attached logic.
 */
package pl.ixdavia.android.lokalnie.form.common

enum class Shape {
    RECTANGLE, OVAL
}
