/*
 * Base class for screen components. State lives in one StateFlow, created on first use from the
 * subclass's initial state, and events are handled on the caller's thread.
 */
package ru.cyvovik.launcher.ui.base

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import ru.cyvovik.launcher.app.components.root.RootComponent.RootState
import ru.cyvovik.launcher.ui.core.UiEvent

/**
 * A screen's component: its state is [model], its events go through [process] to [handleEvent],
 * and [scope] ends with its lifecycle.
 */
abstract class ComponentBase<E : UiEvent, S : RootState>(ctx: ComponentContext) : ComponentContext by ctx, KoinComponent {
    /**
     * Dispatchers.Default keeps work launched here off the UI thread.
     */
    protected val scope = coroutineScope(Dispatchers.Default)

    // Lazy, as the initial state may read properties that the subclass sets after this constructor.
    private val mutableModel by lazy { MutableStateFlow(getInitialState()) }
    val model: StateFlow<S> get() = mutableModel

    fun state(): S = model.value

    /**
     * process and sendEvent both call handleEvent directly, with no queue, so an event sent from
     * inside handleEvent is handled before the outer call returns.
     */
    fun process(event: E) = handleEvent(event)

    protected fun sendEvent(event: E) = handleEvent(event)

    @Suppress("UNCHECKED_CAST")
    protected fun <T : S> updateState(reducer: (T) -> T) = mutableModel.update { reducer(it as T) }

    protected abstract fun getInitialState(): S

    protected abstract fun handleEvent(event: E)
}
