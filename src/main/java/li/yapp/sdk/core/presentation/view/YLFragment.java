package li.yapp.sdk.core.presentation.view;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens: a fragment that carries the title its navigation bar shows.
 * Subclasses may override the accessors to derive the title from their own data.
 */
public class YLFragment extends Fragment {
    /**
     * Null until a subclass or a caller sets it.
     */
    @Nullable
    private String navigationTitle;

    public YLFragment() {
        super();
    }

    /**
     * The fragment inflates this layout as its view.
     */
    public YLFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Nullable
    public String getNavigationTitle() {
        return navigationTitle;
    }

    public void setNavigationTitle(@Nullable String navigationTitle) {
        this.navigationTitle = navigationTitle;
    }
}
