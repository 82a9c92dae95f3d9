// Stand-in for an unidentified library periodic action (R8-merged runnable target): fire runs it once.
package periodic

abstract class PeriodicAction {
    abstract fun run()

    companion object {
        @JvmStatic
        fun fire(action: PeriodicAction) = action.run()
    }
}
