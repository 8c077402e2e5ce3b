package li.yapp.sdk.core.presentation.view.interfaces

/**
 * A fragment that holds other screens in its own back stack (a tab root, a scroll menu).
 */
interface FragmentContainerFragment {
    /**
     * Pops one screen of this container's back stack.
     * @return true if a screen was popped, false when there was nothing to pop
     */
    fun popFirstBackStack(): Boolean
}
