/*
 * View binding for activity_main, whose root is a ConstraintLayout. bind resolves each child by id
 * in the order the fields are declared and throws a NullPointerException naming the first one
 * absent. The two included layouts, the custom background and the main navigation bar, are wrapped
 * in their own bindings rather than stored as plain views. The root object is returned both by
 * getRoot and through the field main.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.R;
import li.yapp.sdk.databinding.CustomBackgroundBinding;
import li.yapp.sdk.databinding.NavigationBarBinding;

/**
 * Stores UI components of activity_main.xml. The main screen: navigation bar, content, music player and tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included custom background layout, built from the view with id
   * custom_background_view.
   */
  @NonNull
  public final CustomBackgroundBinding customBackgroundView;

  @NonNull
  public final LinearLayout navigationBarLayout;

  @NonNull
  public final FrameLayout navigationBarContainer;

  /**
   * Binding of the included navigation bar, through which its inner views are reached.
   * navigationBarLayout above is a separate LinearLayout with an id of its own.
   */
  @NonNull
  public final NavigationBarBinding mainNavigationBarLayout;

  @NonNull
  public final FrameLayout navigationBarContentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout musicPlayerContainer;

  @NonNull
  public final ComposeView tabbar;

  @NonNull
  public final FrameLayout tangerineIconLayout;

  @NonNull
  public final ComposeView errorScreen;

  /**
   * The same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull CustomBackgroundBinding customBackgroundView, @NonNull LinearLayout navigationBarLayout, @NonNull FrameLayout navigationBarContainer, @NonNull NavigationBarBinding mainNavigationBarLayout, @NonNull FrameLayout navigationBarContentContainer, @NonNull ProgressBar progressBar, @NonNull FrameLayout content, @NonNull FrameLayout musicPlayerContainer, @NonNull ComposeView tabbar, @NonNull FrameLayout tangerineIconLayout, @NonNull ComposeView errorScreen, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.customBackgroundView = customBackgroundView;
    this.navigationBarLayout = navigationBarLayout;
    this.navigationBarContainer = navigationBarContainer;
    this.mainNavigationBarLayout = mainNavigationBarLayout;
    this.navigationBarContentContainer = navigationBarContentContainer;
    this.progressBar = progressBar;
    this.content = content;
    this.musicPlayerContainer = musicPlayerContainer;
    this.tabbar = tabbar;
    this.tangerineIconLayout = tangerineIconLayout;
    this.errorScreen = errorScreen;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout params here. Attaching is a separate addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the error names when several are missing. For example,
    // with both progress_bar and tabbar absent, bind stops at progress_bar and reports it.
    missingId: {
      id = R.id.custom_background_view;
      View customBackgroundViewView = ViewBindings.findChildViewById(rootView, id);
      if (customBackgroundViewView == null) {
        break missingId;
      }
      // The included view is bound with its own binding class before the remaining lookups run.
      CustomBackgroundBinding customBackgroundView = CustomBackgroundBinding.bind(customBackgroundViewView);

      id = R.id.navigation_bar_layout;
      LinearLayout navigationBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarLayout == null) {
        break missingId;
      }

      id = R.id.navigation_bar_container;
      FrameLayout navigationBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarContainer == null) {
        break missingId;
      }

      id = R.id.main_navigation_bar_layout;
      View mainNavigationBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigationBarLayoutView == null) {
        break missingId;
      }
      NavigationBarBinding mainNavigationBarLayout = NavigationBarBinding.bind(mainNavigationBarLayoutView);

      id = R.id.navigation_bar_content_container;
      FrameLayout navigationBarContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarContentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.music_player_container;
      FrameLayout musicPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerContainer == null) {
        break missingId;
      }

      id = R.id.tabbar;
      ComposeView tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.tangerine_icon_layout;
      FrameLayout tangerineIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (tangerineIconLayout == null) {
        break missingId;
      }

      id = R.id.error_screen;
      ComposeView errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself. It is cast once for this field and
      // once for rootView, and a root of any other type throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, customBackgroundView, navigationBarLayout, navigationBarContainer, mainNavigationBarLayout, navigationBarContentContainer, progressBar, content, musicPlayerContainer, tabbar, tangerineIconLayout, errorScreen, main);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
