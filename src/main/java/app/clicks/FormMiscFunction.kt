/*
 * A kind-switched function object for form and view helpers. Depending on kind, it passes the form
 * fragment to a helper chain, runs a wrapped function, or groups key infos into a map. It can also
 * call into a held value, build an error message naming a set's elements, or report whether any
 * ancestor view delays pressed state.
 */
package app.clicks

import android.view.View
import android.view.ViewGroup
import java.util.HashMap
import java.util.LinkedHashSet
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment

class FormMiscFunction(private val target: Any, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> { val f = target as ZenreRixFragment; Ib.k_2.p(f).r(); Unit }
        1 -> { (target as () -> Any?)(); true }
        // Groups the key infos by their key, joined with the object key when there is one.
        2 -> {
            // HashMap keeps no order between keys. Each LinkedHashSet keeps its group in input
            // order and drops duplicates by equality.
            val map = HashMap<Any, LinkedHashSet<O.a0_2>>()
            val pending = target as O.r0_2
            val size = pending.a.size
            // An empty pending list yields an empty map.
            for (i in 0 until size) {
                val keyInfo = pending.a[i]
                // For example, entries with a = "x", b = null and a = "x", b = 1 land under "x"
                // and under the key O.Z_2 builds from both, so they form two groups.
                val key: Any = if (keyInfo.b != null) O.Z_2(keyInfo.a, keyInfo.b) else keyInfo.a
                map.getOrPut(key) { LinkedHashSet() }.add(keyInfo)
            }
            map
        }
        3 -> { ((target as g4.i_2).e.value as f4.d_2).O1(); Unit }
        // The elements are joined with ", ", which is the default separator of joinToString.
        4 -> "This collections cannot be empty! input types: " + (target as Set<*>).joinToString()
        // True if any ancestor view group delays the pressed state of its children.
        else -> {
            // The walk starts at the direct parent, so a view with no parent returns false.
            var parent = (target as View).parent
            var delays = false
            // The loop stops at the first parent that is not a ViewGroup, such as the root's
            // ViewRootImpl, so only view groups are asked.
            while (parent != null && parent is ViewGroup) {
                if (parent.shouldDelayChildPressedState()) {
                    delays = true
                    break
                }
                parent = parent.parent
            }
            delays
        }
    }
}
