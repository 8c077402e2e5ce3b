/*
 * Collects every descendant whose class equals clazz exactly, in depth-first child order. The
 * children of a matching view are not searched, and an empty list is returned when nothing
 * matches.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.findDescendantsByClass(clazz: KClass<T>): List<T> {
    return this.children.flatMap {
        when {
            it::class == clazz -> {
                listOf(it as T)
            }
            it is ViewGroup -> {
                it.findDescendantsByClass(clazz)
            }
            else -> {
                emptyList()
            }
        }
    }.toList()
}
