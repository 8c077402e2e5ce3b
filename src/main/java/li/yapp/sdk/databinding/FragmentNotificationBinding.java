/*
 * Inflates or wraps fragment_notification and exposes its empty message, recycler list and Compose
 * loading screen. Both inflate overloads route through bind, which fetches each child with
 * findViewById and passes them to the private constructor.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import li.yapp.sdk.R;

/**
 * View binding of the notification history screen (fragment_notification.xml): the list, the
 * empty message and the loading screen.
 */
public final class FragmentNotificationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView emptyMessage;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ComposeView loadingScreen;

    private FragmentNotificationBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyMessage,
            @NonNull RecyclerView list, @NonNull ComposeView loadingScreen) {
        this.rootView = rootView;
        this.emptyMessage = emptyMessage;
        this.list = list;
        this.loadingScreen = loadingScreen;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification, parent, false);
        // Checking parent as well means attachToParent true with a null parent skips adding the
        // view instead of throwing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View rootView) {
        // findViewById searches the root and all its descendants; a missing id leaves the matching
        // field null rather than throwing, and a root that is not a FrameLayout throws
        // ClassCastException.
        return new FragmentNotificationBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.empty_message),
                rootView.findViewById(R.id.list),
                rootView.findViewById(R.id.loading_screen));
    }
}
