package app.state

/** A screen's UI state; the screens here only use the starting one. */
sealed class ScreenState {
    object Initial : ScreenState()
}
