/*
 * Checks the two-sided result types and how use-case failures become AppError values. Result and
 * Either are built directly, and each mapping, folding and accessor call is compared with an
 * expected value. A private use case that throws for one input is run through
 * executeAsEitherWithParams and also through invoke, whose flow is collected into a list.
 * Throwables, some wrapped inside others, are passed to toAppError to see which error each one
 * yields.
 */
package app.core.result

import app.core.error.AppError
import app.core.error.toAppError
import app.core.flow.executeAsEitherWithParams
import app.core.flow.invoke
import app.core.usecase.SuspendUseCase
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ResultTest {

    /**
     * Both fields have the type Result<String, Int>, so the same lambdas can be applied to either
     * one. Each assertion then shows which side a call acts on.
     */
    private val right: Result<String, Int> = Result.Right(2)
    private val failure: Result<String, Int> = Result.Failure("boom")

    @Test
    fun mappingTouchesOnlyTheMatchingSide() {
        assertEquals(Result.Right(3), right.map { it + 1 })
        assertEquals(failure, failure.map { it + 1 })
        assertEquals(Result.Failure(4), failure.mapLeft { it.length })
        // fold takes the failure branch first and the value branch second. Right(2) gives "v2" and
        // Failure("boom") gives "eboom".
        assertEquals("v2", right.fold({ "e$it" }, { "v$it" }))
        assertEquals("eboom", failure.fold({ "e$it" }, { "v$it" }))
        // On a failure this overload returns its first argument, so the result is 0.
        assertEquals(0, failure.fold(0) { it })
        // swap moves the value to the failure side, so Right(2) becomes Failure(2).
        assertEquals(Result.Failure(2), right.swap())
        assertEquals(2, right.getOrNull())
        assertNull(failure.getOrNull())
        assertEquals("boom", failure.errorOrNull())
        assertEquals(7, failure.getOrElse(7))
    }

    @Test
    fun eitherMapsRightAndKeepsFailure() {
        val ok: Either<String, Int> = Either.Right(1)
        val bad: Either<String, Int> = Either.Failure("no")
        assertEquals(Either.Right("1"), ok.map { it.toString() })
        assertEquals(bad, bad.map { it.toString() })
        assertEquals("no", bad.failureOrNull())
        assertEquals(5, bad.getOrElse(5))
        assertNull(ok.failureOrNull())
    }

    private class LookupUseCase : SuspendUseCase<String, Int>() {
        /**
         * Any input other than "offline" returns its length, so "abc" gives 3 and "ab" gives 2.
         * "offline" throws UnknownHostException, which the test expects to come back as
         * NoNetworkError.
         */
        override suspend fun execute(params: String): Int =
            if (params == "offline") throw UnknownHostException(params) else params.length
    }

    @Test
    fun useCaseErrorsComeBackAsFailures() = runBlocking {
        val useCase = LookupUseCase()
        assertEquals(Result.Right(3), useCase.executeAsEitherWithParams("abc"))
        // The thrown exception does not escape executeAsEitherWithParams; it is returned as a
        // failure value.
        assertEquals(Result.Failure(AppError.NoNetworkError), useCase.executeAsEitherWithParams("offline"))
        // Invoking the use case returns a flow, and each flow here emits exactly one result, as
        // the single-element lists show.
        assertEquals(listOf(Result.Failure(AppError.NoNetworkError)), useCase("offline").toList())
        assertEquals(listOf(Result.Right(2)), useCase("ab").toList())
    }

    /**
     * Builds a retrofit HttpException whose response has the given status code and an empty body.
     */
    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun throwablesMapToAppErrorsThroughTheirCauses() {
        // The failure a use case returns is read from the whole cause chain, not the outer exception only.
        assertEquals(AppError.TimeoutError, RuntimeException(SocketTimeoutException()).toAppError())
        // The 401 sits inside an IllegalStateException and is still found, giving
        // UnauthorizedError.
        assertEquals(AppError.UnauthorizedError, IllegalStateException(httpError(401)).toAppError())
        // No network wins over a timeout further down the chain.
        assertEquals(AppError.NoNetworkError, UnknownHostException().initCause(SocketTimeoutException()).toAppError())
        // Other HTTP codes are unknown errors carrying what was thrown.
        val serverError = httpError(500)
        assertEquals(AppError.UnknownError.ThrowableError(serverError), serverError.toAppError())
    }
}
