package app.core.flow

import brironor.ProgressCounter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class WithProgressTest {

    // A screen's load: the value reaches the collector (its state) while the progress still runs, so no state says
    // "not loading" without the data; a flow that never ends (the draft's observation) stops counting after its first value.
    @Test
    fun theValueReachesTheCollectorBeforeTheProgressEnds() = runBlocking {
        val counter = ProgressCounter()
        val seen = mutableListOf<Pair<Int, Boolean>>()
        flowOf(1).withProgress(counter).collect { seen += it to counter.progressFlow().first() }
        assertEquals(listOf(1 to true), seen)
        assertFalse(counter.progressFlow().first())

        val draft = launch(Dispatchers.Unconfined) { MutableStateFlow(2).withProgress(counter).collect { } }
        assertFalse(counter.progressFlow().first())
        draft.cancel()
    }
}
