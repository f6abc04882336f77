package fragmentresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** Sends [result] to the listener registered under [requestKey] (androidx's Fragment.setFragmentResult). */
fun sendFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.setFragmentResult(requestKey, result)
}
