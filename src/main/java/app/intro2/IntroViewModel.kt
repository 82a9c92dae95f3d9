/*
 * Provides the intro screen's view model, built through injection, whose start hook sets the
 * screen to its initial state.
 */
package app.intro2

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.ResultConstants
import app.config.RemoteConfigRepository
import app.state.ScreenState
import javax.inject.Inject

class IntroViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository, handle:
    SavedStateHandle
) :
    ResultConstants(remoteConfigRepository, handle) {
    /**
     * Each call overwrites whatever state was set before.
     */
    override fun onStart() {
        setState(ScreenState.Initial)
    }
}
