// Stand-in for an unidentified library type that takes one listener (R8-merged class).
package app.settings

class SettingsBinder {
    var listener: Any? = null
}
