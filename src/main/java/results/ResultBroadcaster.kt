package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/**
 * Hands a fragment result to the fragment's parent fragment manager
 * (androidx.fragment.app.setFragmentResult).
 */
object ResultBroadcaster {
    fun send(bundle: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, bundle)
    }
}
