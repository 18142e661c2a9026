/*
 * Times one probe of the kind held in the shared TestState, writes the elapsed milliseconds and
 * the result back into that state, then logs the outcome.
 */
package app.quicktest

import android.content.Context
import app.log.AppLog
import app.model.ModelConfig
import app.provider.ProviderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs one kind's probe off the main thread, stamping elapsed time and result into [state]. */
class TimedQuickTest(
    private val state: TestState,
    private val modelConfig: ModelConfig,
    private val providers: ProviderRepository,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // The clock starts before the switch to the IO dispatcher, so elapsedMs includes that hop
        // as well as the request.
        val start = System.currentTimeMillis()
        val result = withContext(Dispatchers.IO) {
            modelKindTest(providers, modelConfig, state.kind, context)
        }
        state.elapsedMs = System.currentTimeMillis() - start
        state.result = result
        // Failures log at warn with their message, and successes log at debug with the elapsed
        // time.
        when (result) {
            is FailureReply -> AppLog.warn(
                "QuickTest",
                "[QuickTest] FAIL model=${modelConfig.model().id} kind=${state.kind}: ${result.message}",
            )
            else -> AppLog.debug(
                "QuickTest",
                "[QuickTest] OK model=${modelConfig.model().id} kind=${state.kind} in ${state.elapsedMs}ms",
            )
        }
    }
}
