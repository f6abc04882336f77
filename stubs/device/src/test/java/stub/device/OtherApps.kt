// Device stand-in: the phone's other apps, as far as the app talks to them. An activity the app starts that is not its
// own code goes to the first app of this table that takes the intent, which answers at once with its result (what a
// user does there: allow a permission, pick photos or a file, take a photo, sign in with an account the phone holds); any other
// app is left with back (RESULT_CANCELED).
package stub.device

import android.app.Activity
import android.app.Instrumentation.ActivityResult
import android.content.ClipData
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.IntentCompat
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Status
import org.robolectric.Shadows

/** An app of the phone: which intents it takes and what it answers. */
class OtherApp(val name: String, val takes: (Intent) -> Boolean, val answer: (Context, Intent) -> ActivityResult)

object OtherApps {

    private var shots = 0

    val table = listOf(
        // The system's permission dialog (Activity.requestPermissions starts it): the user allows all that is asked.
        OtherApp("the permission dialog (the user allows)", { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }) { context, intent ->
            val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
            Shadows.shadowOf(context.applicationContext as android.app.Application).grantPermissions(*names)
            ActivityResult(Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
        },
        // The photo picker (and the gallery apps that ACTION_PICK / GET_CONTENT / OPEN_DOCUMENT reach): one photo, or all
        // the gallery holds (up to the limit asked) where several may be picked.
        OtherApp("the photo picker", ::picksImages) { context, intent ->
            val ids = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID), null, null, null)!!
                .use { generateSequence { if (it.moveToNext()) it.getLong(0) else null }.toList() }
            val several = intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false) || intent.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 1) > 1
            val uris = ids.take(if (several) intent.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, ids.size) else 1)
                .map { if (intent.action == MediaStore.ACTION_PICK_IMAGES) Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/$it")
                       else ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it) }
            val data = Intent().setData(uris.first()).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            data.clipData = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
            ActivityResult(Activity.RESULT_OK, data)
        },
        // The document picker (OPEN_DOCUMENT / GET_CONTENT of other files): the newest of the phone's downloaded files of a type
        // asked for (a PDF, PhoneGallery); with none of that type the user leaves it with back.
        OtherApp("the document picker", { it.action == Intent.ACTION_OPEN_DOCUMENT || it.action == Intent.ACTION_GET_CONTENT }) { context, intent ->
            val types = intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)?.toList() ?: listOfNotNull(intent.type)
            val file = context.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE), null, null, null)!!
                .use { generateSequence { if (it.moveToNext()) it.getLong(0) to it.getString(1) else null }.toList() }
                .firstOrNull { (_, mime) -> types.any { it == mime || it == "*/*" || it.endsWith("/*") && mime.startsWith(it.removeSuffix("*")) } }
            if (file == null) ActivityResult(Activity.RESULT_CANCELED, null)
            else ActivityResult(Activity.RESULT_OK, Intent().setData(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, file.first)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        },
        // The camera: takes a photo into the file the app names (EXTRA_OUTPUT), or answers a thumbnail without one.
        OtherApp("the camera", { it.action == MediaStore.ACTION_IMAGE_CAPTURE }) { context, intent ->
            val output = IntentCompat.getParcelableExtra(intent, MediaStore.EXTRA_OUTPUT, Uri::class.java)
            val shot = 2 + shots++
            if (output != null) {
                context.contentResolver.openOutputStream(output)!!.use { PhoneGallery.photo(shot).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                ActivityResult(Activity.RESULT_OK, null)
            } else {
                ActivityResult(Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createScaledBitmap(PhoneGallery.photo(shot), 160, 120, true)))
            }
        },
        // Google sign-in with the phone's Google account (PhoneAccounts, the run's -Ddevice.accounts): the user picks it.
        OtherApp("Google sign-in (${PhoneAccounts.google}'s Google account)", { PhoneAccounts.google != null && it.component?.className == SignInHubActivity::class.java.name }) { _, intent ->
            PhoneAccounts.googleSignIn(intent)
        },
        // Google sign-in (play-services-auth's SignInHubActivity) on a phone with no Google account: the user leaves
        // the account chooser, and the library reads the canceled sign-in status from the result's data.
        OtherApp("Google sign-in (no Google account on the phone)", { it.component?.className == "com.google.android.gms.auth.api.signin.internal.SignInHubActivity" }) { _, _ ->
            ActivityResult(Activity.RESULT_CANCELED, Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        },
        // Facebook's login with the phone's Facebook login (PhoneAccounts). Without one the SDK's own FacebookActivity runs
        // as the app's activity and ends with no result.
        OtherApp("Facebook login (${PhoneAccounts.facebook}'s Facebook login)", { PhoneAccounts.facebook != null && it.component?.className == com.facebook.FacebookActivity::class.java.name }) { _, intent ->
            PhoneAccounts.facebookLogin(intent)
        },
    )

    private val anyOther = OtherApp("another app (left with back)", { true }) { _, _ -> ActivityResult(Activity.RESULT_CANCELED, null) }

    /** The app that takes [intent]; null for the app's own activities, which the device stand-in starts. */
    fun of(intent: Intent, ownPackage: String): OtherApp? =
        table.firstOrNull { it.takes(intent) } ?: anyOther.takeIf { intent.component?.packageName != ownPackage }

    private fun picksImages(intent: Intent): Boolean {
        if (intent.action == MediaStore.ACTION_PICK_IMAGES) return true
        if (intent.action !in setOf(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT)) return false
        val types = listOfNotNull(intent.type) + intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES).orEmpty()
        return types.any { it.startsWith("image/") } || intent.data?.toString()?.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) == true
    }
}
