/*
 * Function object that creates a new empty insertion-ordered Int-to-Float map on each call.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view.composable

object LinkedMapFactory : () -> MutableMap<Int, Float> {
    override fun invoke(): MutableMap<Int, Float> = linkedMapOf()
}
