// Stand-in for com.github.Dimezis:BlurView (eightbitlab.com.blurview), which the registry does not
// serve: the RenderScript blur algorithm; it holds its context only.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    private final Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }
}
