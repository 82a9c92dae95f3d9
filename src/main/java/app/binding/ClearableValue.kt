package app.binding

/** The value an activity's auto-cleared delegate holds until the activity is destroyed (any object). */
typealias ClearableValue = Any
