package app.photos

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.draftRepository
import app.di.formComponentHost
import app.listing.ListingSource
import com.canhub.cropper.CropImageView
import crop.RawPhoto
import form.draft.DraftRepository
import form.namedescription.presentation.PhotoNameDescriptionFragment
import java.io.File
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
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.presentation.CropActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule
import stub.device.Screen

/**
 * The crop screen (CropActivity) as the photo step (StepActivity) opens it from a photo's actions ("edit"): the confirmed
 * crop goes into that photo in the draft. (A single photo picked from the gallery opens the crop screen at once, before
 * it joins the step: ProcessStandardPhotosCoroutine.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    /** Opens the photo step as the seller anna, picks [count] 40 x 30 photos from the gallery; [steps] runs on it. */
    private fun withPickedPhotos(count: Int, steps: (StepActivity, Screen, PhotoNameDescriptionFragment, DraftRepository) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.signIn(app, "anna", "anna123")
        app.appComponent.formComponentHost.get().bindComponent(ListingSource.New())
        val drafts = app.appComponent.draftRepository.get()
        // The form host has stored its draft before it opens a step (FormDataSummaryFetchUseCase.updateDefaultOfferType).
        runBlocking { drafts.saveDraft(drafts.draft()) }
        val intent = StepActivity.createIntent(app, FormStepType.PHOTO_NAME_DESCRIPTION, ListingSource.New())
        Robolectric.buildActivity(StepActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            val step = activity.supportFragmentManager.findFragmentByTag(FormStepType.PHOTO_NAME_DESCRIPTION.value) as PhotoNameDescriptionFragment
            JobSteps.idleUntil(screen) { step.photoViewModel.state.value.maxPhotoItems > 0 && step.binding.addPhotoButton.isShown }

            screen.tap("#addPhotoButton")
            JobSteps.idleUntil(screen) { "Galeria" in screen.texts() }
            screen.tap("Galeria")
            shadowOf(Looper.getMainLooper()).idle()
            val picker = shadowOf(activity).nextStartedActivityForResult
            val photos = List(count) { photoUri(activity) }
            val picked = ClipData.newRawUri("", photos[0]).apply { photos.drop(1).forEach { addItem(ClipData.Item(it)) } }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
            steps(activity, screen, step, drafts)
        }
    }

    /** The crop screen the step asked for: the image loads, the seller confirms the crop; gives the screen's result. */
    private fun confirmCrop(activity: StepActivity, screen: Screen): Pair<Intent, Intent> {
        JobSteps.idleUntil(screen) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropActivity::class.java.name, asked.intent.component?.className)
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

    private fun photoUri(activity: Activity) = Uri.fromFile(File.createTempFile("picked", ".jpg", activity.cacheDir).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    })
}
