package web.filechooser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContract
import contract.FormWebChromeEvent

/**
 * Opens the picker a page's file input asks for (the chooser intent its FileChooserParams build)
 * and hands back the picked files, or null when the picker is cancelled.
 */
class FileChooserContract : ActivityResultContract<FormWebChromeEvent.OnSendFile, Array<Uri>?>() {

    override fun createIntent(context: Context, input: FormWebChromeEvent.OnSendFile): Intent =
        input.fileChooserParams.createIntent()

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? =
        WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
}
