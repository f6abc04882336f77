/*
 * Drives the photo step until gallery photos have been handed back to it, then passes control to
 * the caller's steps. withPickedPhotos opens the form step, waits for the step to load, opens the
 * source sheet, taps its gallery entry, and answers the picker with a ClipData of fresh JPEG files
 * made by photoUri. Only after that answer does steps run.
 */
package app.photos

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import form.draft.DraftRepository
import form.namedescription.presentation.PhotoNameDescriptionFragment
import form.onFormStep
import java.io.File
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.device.Screen

/**
 * Opens the photo step as the seller anna and picks [count] 40 x 30 photos from the gallery (the photo source sheet's
 * "Galeria", the picker's answer); [steps] runs on the step once the picker has answered.
 */
internal fun withPickedPhotos(count: Int, steps: (StepActivity, Screen, PhotoNameDescriptionFragment, DraftRepository) -> Unit) =
    onFormStep(FormStepType.PHOTO_NAME_DESCRIPTION) { activity, screen, drafts ->
        val step = activity.supportFragmentManager.findFragmentByTag(FormStepType.PHOTO_NAME_DESCRIPTION.value) as PhotoNameDescriptionFragment
        // A photo limit above zero and a visible add button mean the step has loaded.
        JobSteps.idleUntil(screen) { step.photoViewModel.state.value.maxPhotoItems > 0 && step.binding.addPhotoButton.isShown }

        screen.tap("#addPhotoButton")
        JobSteps.idleUntil(screen) { "Galeria" in screen.texts() }
        screen.tap("Galeria")
        // Idling the main looper lets the sheet's tap start the picker, so
        // nextStartedActivityForResult below finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photos = List(count) { photoUri(activity) }
        // ClipData takes the first URI when it is created and the rest as added items, so a count
        // of 2 gives two items. A count of 0 would throw at photos[0].
        val picked = ClipData.newRawUri("", photos[0]).apply { photos.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        steps(activity, screen, step, drafts)
    }

/**
 * Each call writes a new 40 x 30 JPEG at quality 90 into the activity's cache directory.
 */
private fun photoUri(activity: Activity) = Uri.fromFile(File.createTempFile("picked", ".jpg", activity.cacheDir).apply {
    outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
})
