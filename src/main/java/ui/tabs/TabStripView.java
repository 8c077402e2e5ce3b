/*
 * Plain View subclass, constructible only within this package, adding no behaviour.
 */
package ui.tabs;

import android.content.Context;
import android.view.View;

public final class TabStripView extends View {
    TabStripView(Context context) {
        super(context);
    }
}
