package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import insets.InsetsController;
import insets.WindowLayout;

import jvm.Intrinsics;

/**
 * Insets listener that hides the system bars and lets content extend under them.
 */
public final class HideStatusBarListener implements View.OnApplyWindowInsetsListener {
    public final InsetsController windowInsetsController;
    public final Window window;

    public HideStatusBarListener(InsetsController controller, Window window) {
        this.windowInsetsController = controller;
        this.window = window;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        InsetsController controller = this.windowInsetsController;
        Window window = this.window;
        Intrinsics.f(controller, "$windowInsetsController");
        Intrinsics.f(window, "$this_hideStatusBar");
        Intrinsics.f(view, "view");
        Intrinsics.f(windowInsets, "windowInsets");
        // Bars are hidden before fitting is disabled so content can fill the freed area.
        controller.impl.hide();
        WindowLayout.setFitsSystemWindows(window, false);
        // The view's default handling is kept; this listener only adds the side effects.
        return view.onApplyWindowInsets(windowInsets);
    }
}
