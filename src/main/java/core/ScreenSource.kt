/*
 * Names which screen an action started from; home is the only value.
 */
package core

enum class ScreenSource {
    HOME
}
