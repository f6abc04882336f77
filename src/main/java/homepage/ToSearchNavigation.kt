/*
 * Navigation directions to the search fragment that put the entry point "home" into the arguments
 * under the key "entry_point".
 */
package homepage

import pl.ixdavia.android.lokalnie.R
import android.os.Bundle
import androidx.navigation.NavDirections

class ToSearchNavigation() : NavDirections {
    public val entryPoint: String = "home"
    
    override val actionId: Int
        get() = R.id.toSearchFragment
    
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments.
            val bundle = Bundle()
            bundle.putString("entry_point", this.entryPoint)
            return bundle
        }
    
    /**
     * Equality and hash depend only on entryPoint, which is always "home", so any two instances
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToSearchNavigation) return false
        if (entryPoint != other.entryPoint) return false
        return true
    }
    
    override fun hashCode(): Int {
        return entryPoint.hashCode()
    }
    
    override fun toString(): String = "ToSearchFragment(entryPoint=$entryPoint)"
}
