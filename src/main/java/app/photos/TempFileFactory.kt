/*
 * Creates a uniquely named temporary .jpg file in the app's external pictures directory. It
 * returns null when that directory is unavailable or when creating the file throws. Callers must
 * therefore handle a missing file rather than expect an exception.
 */
package app.photos

import android.content.Context
import android.os.Environment
import java.io.File

@Suppress("TooGenericExceptionCaught")
object TempFileFactory {

    fun createTempImageFile(context: Context): File? {
        return try {
            return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let {
                File.createTempFile(
                    "app_photo",
                    ".jpg",
                    it
                )
            }
        } catch (exception: Throwable) {
            return null
        }
    }
}
