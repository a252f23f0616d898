/*
 * Resolves a string resource for the current locale during composition.
 */
package ru.cyvovik.launcher.ui.strings

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun localizedString(resource: StringResource): String = stringResource(resource)
