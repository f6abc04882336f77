package app.photos

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule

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
    fun photosFromTheGalleryAndATitleGoIntoTheDraft() = withPickedPhotos(2) { _, screen, step, drafts ->
        JobSteps.idleUntil(screen) { step.photoViewModel.state.value.photoItems.let { it.size == 2 && it.all { p -> p.isUploaded() } } }

        screen.type("#descriptionInput", "Rower miejski")
        JobSteps.idleUntil(screen) { runBlocking { drafts.draft() }.let { it.name.name == "Rower miejski" && it.photos.photos.size == 2 } }
        assertEquals(step.photoViewModel.state.value.photoItems.map { it.id }, runBlocking { drafts.draft() }.photos.photos.map { it.id })
    }
}
