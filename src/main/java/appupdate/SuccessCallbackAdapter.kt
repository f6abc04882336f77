/*
 * Adapts a Kotlin function to the Play Tasks OnSuccessListener interface, forwarding each
 * successful result unchanged.
 */
package appupdate

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackAdapter<T>(
    private val onSuccess: (T) -> Unit
) : OnSuccessListener<T> {

    override fun onSuccess(result: T) {
        onSuccess.invoke(result)
    }
}
