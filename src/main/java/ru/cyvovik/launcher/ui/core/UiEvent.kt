package ru.cyvovik.launcher.ui.core

/**
 * An event that a screen hands to its component.
 */
interface UiEvent
