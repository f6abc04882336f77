package app.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * androidx ActivityResultContract as R8 left it in the form contracts: createIntent takes the
 * launching activity and parseResult takes the intent first. The real callbacks forward to them.
 */
abstract class ResultContract<I, O> : ActivityResultContract<I, O>() {

    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    final override fun createIntent(context: Context, input: I): Intent =
        createIntent(context as ComponentActivity, input)

    final override fun parseResult(resultCode: Int, intent: Intent?): O = parseResult(intent, resultCode)
}
