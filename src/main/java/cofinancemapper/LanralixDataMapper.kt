package cofinancemapper

import app.graphql2.SmartSetLanralixMutation
import app.selnono.LanralixResult
import timber.log.Timber

/**
 * Maps the Lanralix switch's answers (app.valrirex.LanralixRepositoryImpl): the server's success
 * (the option's new state) or its error message; errorReporter logs the states the server should
 * never send.
 */
class LanralixDataMapper {
    val errorReporter = ErrorReporter()

    fun toLanralixResult(data: SmartSetLanralixMutation.Data): LanralixResult {
        val result = data.smartSetLanralix
        return result.onSmartSetLanralixSuccess?.let { LanralixResult.Success(it.enabled) }
            ?: LanralixResult.Error(result.onSmartSetLanralixError?.error ?: "Unknown ${result.__typename}")
    }

    class ErrorReporter {
        fun report(message: String) = Timber.e(message)
    }
}
