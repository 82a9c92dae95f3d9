package app.util

import extensions.ClickAction

/** A click consumer for the alt result screens: runs [clickHandler], ignoring double taps. */
class ClickHandler(clickHandler: () -> Unit) : (Any) -> Unit by ClickAction(1, clickHandler)
