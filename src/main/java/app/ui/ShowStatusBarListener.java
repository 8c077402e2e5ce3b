/*
 * Window-insets listener that shows the status bar on each insets dispatch. It also makes the
 * window fit its content inside the system bars again, then applies the insets through the view's
 * default handling, reversing HideStatusBarListener.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ShowStatusBarListener implements View.OnApplyWindowInsetsListener {
    public final WindowInsetsControllerCompat windowInsetsController;
    public final Window window;

    public ShowStatusBarListener(WindowInsetsControllerCompat controller, Window window) {
        this.windowInsetsController = controller;
        this.window = window;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsControllerCompat controller = this.windowInsetsController;
        Window window = this.window;
        Intrinsics.checkNotNullParameter(controller, "$windowInsetsController");
        Intrinsics.checkNotNullParameter(window, "$this_showStatusBar");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
        controller.show(WindowInsetsCompat.Type.statusBars());
        // true restores system-bar padding from the decor, so content no longer draws under the
        // status bar.
        WindowCompat.setDecorFitsSystemWindows(window, true);
        return view.onApplyWindowInsets(windowInsets);
    }
}
