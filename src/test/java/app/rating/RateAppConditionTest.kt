package app.rating

import app.usecase.CompositeUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rate-app prompt's rule, as the thank-you pages ask it: shown when it never was, then not again until 30 days after
 * the time the app recorded (CompositeUseCase on the same preferences).
 */
@RunWith(RobolectricTestRunner::class)
class RateAppConditionTest {

    private val preferences = RatePreferences(RuntimeEnvironment.getApplication())
    private val shouldRate = RateAppCondition(preferences)
    private val recordShown = CompositeUseCase(preferences)

    @Test
    fun `the prompt shows when never shown, then waits 30 days after the recorded time`() = runBlocking {
        assertTrue(shouldRate.execute(Unit))
        recordShown.execute(System.currentTimeMillis())
        assertFalse(shouldRate.execute(Unit))
        recordShown.execute(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(29))
        assertFalse(shouldRate.execute(Unit))
        recordShown.execute(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31))
        assertTrue(shouldRate.execute(Unit))
    }
}
