/*
 * A screen state: loading, success with a value of any type, or error with an optional message.
 */
package viewmodel

sealed class UiResource {
    class LoadingState : UiResource()
    data class SuccessState<T>(val data: T) : UiResource()
    data class ErrorState(val message: String?) : UiResource()
}
