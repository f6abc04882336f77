package app.messages

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows an error or info [message] in a short toast over the fragment's screen. */
fun Fragment.showMessage(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
