package app.photos

import android.app.Activity
import android.content.Intent
import android.view.View
import com.canhub.cropper.CropImageView
import crop.CropPhotoData
import crop.RawPhoto
import form.draft.DraftRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.presentation.CropActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule
import stub.device.Screen

/**
 * The crop screen (CropActivity) as the photo step (StepActivity) opens it: from a photo's actions ("edit"), the confirmed
 * crop goes into that photo in the draft; for a single photo picked from the gallery, at once, before the photo joins the
 * step (ProcessStandardPhotosCoroutine).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    /** The crop screen the step asked for: the image loads, the seller confirms the crop; gives the screen's result. */
    private fun confirmCrop(activity: StepActivity, screen: Screen): Pair<Intent, Intent> {
        JobSteps.idleUntil(screen) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropActivity::class.java.name, asked.intent.component?.className)
        // A picked (local) photo loads through the cropper's own decoder, which first asks the GPU for its largest texture
        // through EGL: Robolectric has no EGL natives (UnsatisfiedLinkError on the worker, and the image never loads). The
        // size the cropper falls back to when the GPU doesn't answer (2048) stands in for the answer.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        return asked.intent to Robolectric.buildActivity(CropActivity::class.java, asked.intent).setup().use { controller ->
            val crop = controller.get()
            val cropScreen = Screen(crop)
            val cropView = crop.requireViewById<CropImageView>(R.id.cropImageView)
            JobSteps.idleUntil(cropScreen) { cropView.wholeImageRect?.isEmpty == false && cropView.cropRect != null }
            cropScreen.tap("#confirmButton")
            JobSteps.idleUntil(cropScreen) { crop.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
            shadowOf(crop).resultIntent
        }
    }

    private fun draftPhoto(drafts: DraftRepository, id: String): RawPhoto? = runBlocking { drafts.draft() }.photos.photos.firstOrNull { it.id == id }

    // A photo's actions: "edit" opens the crop screen on it; the confirmed crop goes into that photo in the draft.
    @Test
    fun aPhotoEditedFromItsActionsKeepsItsCropInTheDraft() = withPickedPhotos(2) { activity, screen, step, drafts ->
        JobSteps.idleUntil(screen) { step.photoViewModel.state.value.photoItems.let { it.size == 2 && it.all { p -> p.isUploaded() } } }
        val photoId = step.photoViewModel.state.value.photoItems.first().id
        // The strip keeps showing its end where the photos went in before it: the seller swipes back to the first photo.
        val strip = step.binding.photoRecycler
        strip.scrollToPosition(0)
        JobSteps.idleUntil(screen) { strip.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        JobSteps.idleUntil(screen) { step.childFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.actionEdit)?.isShown == true } }
        screen.tap("#actionEdit")

        val (asked, result) = confirmCrop(activity, screen)
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, result)
        JobSteps.idleUntil(screen) { draftPhoto(drafts, photoId)?.cropData?.originalWidth == 40 }
        val photo = draftPhoto(drafts, photoId)!!
        assertTrue(photo.toString(), photo.cropData.originalHeight == 30 && photo.isUploaded())
        assertEquals(2, runBlocking { drafts.draft() }.photos.photos.size)
    }

    // One photo picked goes to the crop screen first; the confirmed crop joins the step as a new photo and is uploaded.
    @Test
    fun aSinglePickedPhotoIsCroppedBeforeItJoinsTheStep() = withPickedPhotos(1) { activity, screen, step, drafts ->
        val (asked, result) = confirmCrop(activity, screen)
        assertTrue(step.photoViewModel.state.value.photoItems.isEmpty())
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, result)
        JobSteps.idleUntil(screen) { runBlocking { drafts.draft() }.photos.photos.singleOrNull()?.isUploaded() == true }
        // The photo the crop screen was asked for (its upload sends the crop, so the draft keeps no crop of its own).
        assertEquals((asked.getSerializableExtra("extra_crop_photo_data") as CropPhotoData).photoId, runBlocking { drafts.draft() }.photos.photos.single().id)
    }
}
