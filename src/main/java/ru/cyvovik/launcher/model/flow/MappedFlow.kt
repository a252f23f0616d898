/*
 * Wraps a StateFlow so that reads and collection see the source's values passed through transform.
 * Value and replayCache rerun transform on each access instead of caching a result.
 */
package ru.cyvovik.launcher.model.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Read-only StateFlow view of [source] mapped through [transform]; only changed results are emitted.
class MappedFlow(
    private val source: StateFlow<*>,
    private val transform: (Any?) -> Any?,
) : StateFlow<Any?> {
    override val value get() = transform(source.value)

    override val replayCache: List<Any?> get() = listOf(value)

    /**
     * Sentinel that equals no transform result, so the first result is emitted even when it is
     * null.
     */
    private object Unset

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        var last: Any? = Unset
        source.collect {
            val next = transform(it)
            // Example: if transform maps source values 1, 2, 15 to 0, 0, 1, only 0 and 1 are
            // emitted.
            if (next != last) {
                last = next
                collector.emit(next)
            }
        }
    }
}
