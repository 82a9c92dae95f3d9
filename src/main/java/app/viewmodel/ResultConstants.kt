package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.config.RemoteConfigRepository
import kotlinx.coroutines.channels.Channel
import app.state.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Base view model of the screens: holds the remote config and the saved state, and sends events
 * to the host activity, which handles each one once.
 */
abstract class ResultConstants(
    val remoteConfigRepository: RemoteConfigRepository,
    val handle: SavedStateHandle
) : ViewModel() {

    private val eventChannel = Channel<Any>(Channel.UNLIMITED)
    val events: Flow<Any> = eventChannel.receiveAsFlow()

    protected val stateStore = StateStore(handle)

    private val _screenState = MutableStateFlow<ScreenState>(ScreenState.Initial)

    /** The screen's state; each view model sets its starting state in initState. */
    val screenState: StateFlow<ScreenState> = _screenState

    init {
        initState()
    }

    open fun initState() {}

    /** The host screen has started (the intro's view model resets its state here). */
    open fun onStart() {}

    fun updateState(state: ScreenState) {
        _screenState.value = state
    }

    fun setState(state: ScreenState) = updateState(state)

    fun sendEvent(event: Any) {
        eventChannel.trySend(event)
    }

    open fun onBackPressed() {}

    class StateStore(private val handle: SavedStateHandle) {
        fun put(value: Any?, key: String) {
            handle[key] = value
        }
    }
}
