/*
 * Window-insets listener that hides the status bar whenever insets are dispatched to the view. It
 * also lets the window's content extend under the system bars, then applies the insets through the
 * view's default handling.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class HideStatusBarListener implements View.OnApplyWindowInsetsListener {
    public final WindowInsetsControllerCompat windowInsetsController;
    public final Window window;

    public HideStatusBarListener(WindowInsetsControllerCompat controller, Window window) {
        this.windowInsetsController = controller;
        this.window = window;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsControllerCompat controller = this.windowInsetsController;
        Window window = this.window;
        Intrinsics.checkNotNullParameter(controller, "$windowInsetsController");
        Intrinsics.checkNotNullParameter(window, "$this_hideStatusBar");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
        // Runs again on each insets dispatch, so the status bar is hidden again if something else
        // shows it.
        controller.hide(WindowInsetsCompat.Type.statusBars());
        // With false, the decor no longer adds system-bar padding, so the content must handle the
        // insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Defers to the view's own handling, so the view still gets the normal inset behaviour
        // after the bar is hidden.
        return view.onApplyWindowInsets(windowInsets);
    }
}
