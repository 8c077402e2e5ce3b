/*
 * Binds the player layout: a ConstraintLayout root holding a play-button image, a Lottie loading
 * animation, an overlay view and a media3 PlayerView. inflate creates R.layout.view_player,
 * attaches it to the parent only on request, and then calls bind. bind looks up the four children
 * by id in the order play button, loading, overlay, player view, and throws on the first one
 * missing.
 */
package li.yapp.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.R;

public final class ViewPlayerBinding {
    public final ConstraintLayout rootView;

    public final ImageView playButton;

    public final LottieAnimationView playerLoading;

    /**
     * Typed as plain View, and bind does not cast it, so any widget carrying the player_overlay id
     * satisfies the lookup.
     */
    public final View playerOverlay;

    public final PlayerView playerView;

    public ViewPlayerBinding(ConstraintLayout rootView, ImageView playButton,
            LottieAnimationView playerLoading, View playerOverlay,
            PlayerView playerView) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.playerLoading = playerLoading;
        this.playerOverlay = playerOverlay;
        this.playerView = playerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPlayerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewPlayerBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.play_button;
            ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.player_loading;
            LottieAnimationView playerLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (playerLoading == null) {
                break missingId;
            }

            id = R.id.player_overlay;
            View playerOverlay = ViewBindings.findChildViewById(rootView, id);
            if (playerOverlay == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four children are found. A root
            // of another type therefore fails here with ClassCastException rather than the
            // missing-view error.
            return new ViewPlayerBinding((ConstraintLayout) rootView, playButton, playerLoading,
                    playerOverlay, playerView);
        }
        // id holds the last id assigned before the break. For example, if the play button is found
        // but the loading view is not, this names R.id.player_loading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
