/*
 * Click listener whose behaviour is picked by kind, with one captured object cast per branch. Kind
 * 0 requests a favourite-status change for a detail view model. Kind 1 moves focus to the year
 * field of a date input. Any other kind rewinds a PlayerView's player. The clicked view is
 * ignored, and kind 1 only reuses its variable to hold the year field.
 */
package app.ui.dispatch;

import android.view.View;

import androidx.media3.ui.PlayerView;

import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.ChangeFavoriteStatusCoroutine;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem;
import li.yapp.sdk.features.freelayout.view.YLBioViewHolder;

import t5.Player;

import tl.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                YLValviLiaDetailViewModel yLValviLiaDetailViewModel = (YLValviLiaDetailViewModel) obj;
                YLValviLiaDetailViewModel.Companion companion = YLValviLiaDetailViewModel.Companion;
                Intrinsics.checkNotNullParameter(yLValviLiaDetailViewModel, "this$0");
                // Each click builds a new ChangeFavoriteStatusCoroutine for the view model and
                // hands it to lo.e_2.b with the kg.a_2.l result, so repeated clicks pass separate
                // instances.
                lo.e_2.b(kg.a_2.l(yLValviLiaDetailViewModel), null, 0, new ChangeFavoriteStatusCoroutine(yLValviLiaDetailViewModel, null), 3);
                return;
            case 1:
                InputDateComponentItem inputDateComponentItem = (InputDateComponentItem) obj;
                int stable = InputDateComponentItem.$stable;
                Intrinsics.checkNotNullParameter(inputDateComponentItem, "this$0");
                ItemForm2InputDateComponentBinding itemForm2InputDateComponentBinding = inputDateComponentItem.focusedBinding;
                // Focus moves only when a focused binding exists and its editYear is non-null;
                // otherwise the click does nothing.
                if (!(itemForm2InputDateComponentBinding == null || (view = itemForm2InputDateComponentBinding.editYear) == null)) {
                    view.requestFocus();
                    return;
                }
                return;
            default:
                PlayerView playerView = (PlayerView) obj;
                YLBioViewHolder.Companion companion2 = YLBioViewHolder.Companion;
                Intrinsics.checkNotNullParameter(playerView, "$it");
                // The player is looked up again before each call, so a missing player skips that
                // step without failing. seekTo(0L) returns to the start before D(true) is called.
                Player player = playerView.getPlayer();
                if (player != null) {
                    player.seekTo(0L);
                }
                Player player2 = playerView.getPlayer();
                if (player2 != null) {
                    player2.D(true);
                    return;
                }
                return;
        }
    }
}
