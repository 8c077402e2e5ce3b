package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import insets.InsetsController;
import insets.WindowLayout;

import jvm.Intrinsics;

/**
 * Insets listener that shows the system bars, then lays content out inside them.
 */
public final class ShowStatusBarListener implements View.OnApplyWindowInsetsListener {
    public final InsetsController windowInsetsController;
    public final Window window;

    public ShowStatusBarListener(InsetsController controller, Window window) {
        this.windowInsetsController = controller;
        this.window = window;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        InsetsController controller = this.windowInsetsController;
        Window window = this.window;
        Intrinsics.f(controller, "$windowInsetsController");
        Intrinsics.f(window, "$this_showStatusBar");
        Intrinsics.f(view, "view");
        Intrinsics.f(windowInsets, "windowInsets");
        // Bars are shown before fitting is enabled so the insets passed on include them.
        controller.impl.show();
        WindowLayout.setFitsSystemWindows(window, true);
        // The view's default handling is kept; this listener only adds the side effects.
        return view.onApplyWindowInsets(windowInsets);
    }
}
