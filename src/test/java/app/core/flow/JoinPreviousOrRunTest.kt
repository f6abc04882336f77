package app.core.flow

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JoinPreviousOrRunTest {

    @Test
    fun aCallWhileTheTaskRunsJoinsItAndALaterCallRunsAgain() = runBlocking {
        withTimeout(5_000) {
            // The next page of a list: the scroll listener asks again while the first load still runs.
            val runner = JobRunner()
            val runs = AtomicInteger()
            val release = CompletableDeferred<Unit>()
            coroutineScope {
                repeat(3) {
                    joinPreviousOrRun(this, runner) {
                        runs.incrementAndGet()
                        release.await()
                    }
                }
                while (runs.get() == 0) yield()
                release.complete(Unit)
            }
            assertEquals(1, runs.get())
            // The slot is free once the task is done: the next call loads again.
            assertNull(runner.sink.get())
            coroutineScope { joinPreviousOrRun(this, runner) { runs.incrementAndGet() } }
            assertEquals(2, runs.get())
        }
    }
}
