/*
 * True for any Confirm screen, and for an Input whose index is above 0 and whose from is not
 * Confirm.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

object HasPreviousScreen : (Form2ViewModel.Screen) -> Boolean {

    override fun invoke(screen: Form2ViewModel.Screen): Boolean =
        screen is Form2ViewModel.Screen.Input &&
            !(screen.from is Form2ViewModel.Screen.Confirm || screen.index <= 0) ||
            screen is Form2ViewModel.Screen.Confirm

}
