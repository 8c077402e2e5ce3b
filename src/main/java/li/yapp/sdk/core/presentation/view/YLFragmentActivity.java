package li.yapp.sdk.core.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment;
import li.yapp.sdk.databinding.NavigationBarBinding;

/**
 * Base of the app's activities that show screens under the app's navigation bar. It keeps the
 * navigation bar of the activity's layout and the title shown in it.
 */
public class YLFragmentActivity extends AppCompatActivity {
    @Nullable
    private NavigationBarBinding navigationBarBinding;

    @Nullable
    private String navigationTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back first closes the screens opened inside the container in R.id.content (a YLRootFragment), as the
        // main screen does; with none left, it goes on as usual (the activity's back stack, then finish).
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment content = getSupportFragmentManager().findFragmentById(R.id.content);
                if (content instanceof FragmentContainerFragment && ((FragmentContainerFragment) content).popFirstBackStack()) {
                    return;
                }
                // Disabled for one dispatch, so the dispatcher runs the next callback or the
                // default back handling instead of calling this one again. It is enabled again for
                // the next press.
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        });
    }

    @Nullable
    public NavigationBarBinding getNavigationBarBinding() {
        return navigationBarBinding;
    }

    public void setNavigationBarBinding(@Nullable NavigationBarBinding navigationBarBinding) {
        this.navigationBarBinding = navigationBarBinding;
        // Re-applied, so a title set before the bar existed shows once the bar arrives.
        setNavigationTitle(navigationTitle);
    }

    @Nullable
    public String getNavigationTitle() {
        return navigationTitle;
    }

    /**
     * Sets the title and shows it in the navigation bar, when the activity has one.
     */
    public void setNavigationTitle(@Nullable String navigationTitle) {
        this.navigationTitle = navigationTitle;
        if (navigationBarBinding != null) {
            navigationBarBinding.navigationBarTitle.setText(navigationTitle);
            // Made visible again, undoing setNavigationTitleInvisible.
            navigationBarBinding.navigationBarTitle.setVisibility(View.VISIBLE);
        }
        // A null title becomes an empty string for the activity title.
        setTitle(navigationTitle == null ? "" : navigationTitle);
    }

    /**
     * Hides the title of the navigation bar, for screens whose entry has no title.
     */
    public void setNavigationTitleInvisible() {
        if (navigationBarBinding != null) {
            navigationBarBinding.navigationBarTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The close button of the navigation bar closes the activity.
     */
    public void onClickClose(Context context) {
        finish();
    }
}
