/*
 * Passes UI intents one at a time to handleIntent through a channel collected from construction,
 * and runs suspend API calls in viewModelScope, routing each result to a success or error
 * callback. Each requestData call launches its own coroutine, so several requests may run at once.
 */
package com.miviria.baseapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import app.result.ApiResult
import com.galranix.network.ResponseCode

abstract class BaseViewModel<UiIntent : IUiIntent> : ViewModel() {
    /**
     * A channel built with no capacity is a rendezvous channel, so each send suspends until the
     * collector takes the value.
     */
    private val intentChannel = Channel<UiIntent>()
    private val intentFlow: Flow<UiIntent> = intentChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            intentFlow.collect {
                handleIntent(it)
            }
        }
    }

    fun sendIntent(uiIntent: UiIntent) {
        // Launching lets non-suspending callers send; a pending send waits while handleIntent is
        // still running.
        viewModelScope.launch {
            intentChannel.send(uiIntent)
        }
    }

    abstract fun handleIntent(intent: IUiIntent)

    fun <T> requestData(
        request: suspend () -> ApiResult<T>,
        success: (ApiResult<T>) -> Unit,
        error: suspend (Int, String?) -> Unit = { _, _ -> }
    ) {
        viewModelScope.launch {
            try {
                val result = request()
                // Only 200 and 201 count as success; any thrown exception other than cancellation is reported with code -1
                if (result.code == ResponseCode.SUCCESS || result.code == 201) {
                    success.invoke(result)
                } else {
                    error.invoke(result.code, result.message)
                }
            } catch (e: CancellationException) {
                // CancellationException is an Exception, so it is rethrown here to keep
                // cancellation out of the error callback.
                throw e
            } catch (e: Exception) {
                error.invoke(-1, e.message)
            }
        }
    }
}
