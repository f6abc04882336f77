package app.photos

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.draftRepository
import app.di.formComponentHost
import app.listing.ListingSource
import form.namedescription.presentation.PhotoNameDescriptionFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule
import stub.device.Screen

/**
 * The sell form's first step as the form opens it (StepActivity): two photos picked from the gallery are uploaded to the
 * backend stand-in's /photos, the title is typed, and the draft keeps both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoStepJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    @Test
    fun photosFromTheGalleryAndATitleGoIntoTheDraft() {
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
            val photos = List(2) { photoUri(activity) }
            val picked = ClipData.newRawUri("", photos[0]).apply { addItem(ClipData.Item(photos[1])) }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
            JobSteps.idleUntil(screen) { step.photoViewModel.state.value.photoItems.let { it.size == 2 && it.all { p -> p.isUploaded() } } }

            screen.type("#descriptionInput", "Rower miejski")
            JobSteps.idleUntil(screen) { runBlocking { drafts.draft() }.let { it.name.name == "Rower miejski" && it.photos.photos.size == 2 } }
            assertEquals(step.photoViewModel.state.value.photoItems.map { it.id }, runBlocking { drafts.draft() }.photos.photos.map { it.id })
        }
    }

    private fun photoUri(activity: Activity) = Uri.fromFile(File.createTempFile("picked", ".jpg", activity.cacheDir).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    })
}
