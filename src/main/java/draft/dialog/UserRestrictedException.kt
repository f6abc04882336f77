/*
 * Exception that carries a SellerRestriction. Its equality, hash code and string form depend only
 * on that restriction, so two instances with equal restrictions compare equal whatever their stack
 * traces.
 */
package draft.dialog

import app.listing.SellerRestriction

class UserRestrictedException(val userRestriction: SellerRestriction) : Exception() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRestrictedException) return false

        if (userRestriction != other.userRestriction) return false

        return true
    }

    override fun hashCode(): Int {
        return userRestriction.hashCode()
    }

    override fun toString(): String {
        return "UserRestrictedException(userRestriction=$userRestriction)"
    }
}
