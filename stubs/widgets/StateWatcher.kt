// Stand-in for an unidentified library watcher (R8-merged runnable target): the owner whose state it watches.
package widgets

class StateWatcher(val owner: Owner) {
    interface Owner {
        val state: Int

        fun setActive(active: Boolean)
    }
}
