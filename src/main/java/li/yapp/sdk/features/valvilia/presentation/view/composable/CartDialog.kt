/*
 * Draws the dialog shown after an item is added to the cart: a close button above a white card
 * that holds a title and two buttons. The composable keeps no state. Each click is passed on to a
 * lambda supplied by the caller, so closing the dialog or moving to another page is left to that
 * caller.
 */
package li.yapp.sdk.features.valvilia.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.PopupCloseButton
import li.yapp.sdk.core.presentation.view.composable.SmallTextButton
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

@Composable
fun CartDialog(
    onClickClose: () -> Unit,
    onClickBuyPage: () -> Unit,
    onClickContinueShopping: () -> Unit
) {
    YappliTheme {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The close button sits at the end edge, above the card, and only this element calls
            // onClickClose.
            PopupCloseButton(
                modifier = Modifier
                    .clickable(onClick = onClickClose)
                    .align(Alignment.End)
            )
            // Padding is applied in order. The first top padding lies outside the background and
            // leaves a 12dp transparent gap under the close button. The second padding lies inside
            // the white background and insets the content by 24dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .background(Color.White)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.ec_connect_added_cart_title),
                    color = Color(0xFF00174F)
                )
                // The primary action is a full-width filled button that uses the title's colour as
                // its background.
                SmallTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    text = stringResource(id = R.string.ec_connect_detail_move_buy_page),
                    textColor = Color.White,
                    backgroundColor = Color(0xFF00174F),
                    onClick = onClickBuyPage
                )
                // The secondary action is transparent with a 2dp border in that same colour, so it
                // reads as the lesser choice.
                SmallTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    text = stringResource(id = R.string.ec_connect_detail_continue_shopping),
                    textColor = Color(0xFF00174F),
                    backgroundColor = Color.Transparent,
                    borderColor = Color(0xFF00174F),
                    borderWidth = 2.dp,
                    onClick = onClickContinueShopping
                )
            }
        }
    }
}
