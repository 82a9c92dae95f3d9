/*
 * View model that passes its injected remote config and saved state straight to ResultConstants.
 * Its only behaviour of its own is the starting screen state.
 */
package app.uninstall

import androidx.lifecycle.SavedStateHandle
import app.config.RemoteConfigRepository
import app.state.ScreenState
import app.viewmodel.ResultConstants
import javax.inject.Inject

class ReasonViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
) : ResultConstants(
    remoteConfigRepository,
    handle,
) {
    override fun initState() {
        // Sets the starting state through the base class's updateState, so it begins at Initial.
        updateState(ScreenState.Initial)
    }
}
