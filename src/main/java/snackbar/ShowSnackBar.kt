package snackbar

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Shows message in a short snackbar over the fragment's view (the selling tab's errors and
 * "offer ended" notes).
 */
fun Fragment.showSnackBar(message: String) {
    Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
}
