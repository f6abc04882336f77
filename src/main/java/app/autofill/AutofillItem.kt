/*
 * Autofill item with no fields, so all instances compare equal and share one hash.
 */
package app.autofill

class AutofillItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutofillItem) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
