/*
 * Holds listeners for the whole process and hands every dispatched value to each one, in the order
 * they were first registered.
 */
package app

/**
 * Listeners bound with bindListener; one registered per distinct listener.
 */
object ListenerRegistry {
    fun interface Listener {
        fun onValue(value: Any?)
    }

    /**
     * Adding a listener equal to one already held leaves the set unchanged.
     */
    private val listeners = LinkedHashSet<Listener>()

    fun register(listener: Listener) {
        listeners.add(listener)
    }

    fun dispatch(value: Any?) {
        listeners.forEach { it.onValue(value) }
    }
}
