/*
 * Binds the video header tab layout, whose FrameLayout root contains an image button, two content
 * tab buttons, a label, a ConstraintLayout of counts and a LinearLayout segment. inflate builds
 * R.layout.view_video_header_tab, attaches it on request, and passes the root to bind. bind
 * resolves six children by id in declaration order and stores the root a second time as videoTab.
 * It throws a NullPointerException naming the first id not found.
 */
package li.yapp.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import li.yapp.sdk.R;

public final class ViewVideoHeaderTabBinding {
    public final FrameLayout rootView;

    public final ImageButton btn;

    public final Button contentTabButton1;

    public final Button contentTabButton2;

    public final TextView label;

    /**
     * Same object as rootView. bind takes it from the root, not from a child lookup, so it can
     * never be reported missing.
     */
    public final FrameLayout videoTab;

    public final ConstraintLayout videoTabCounts;

    public final LinearLayout videoTabSegment;

    public ViewVideoHeaderTabBinding(FrameLayout rootView, ImageButton btn,
            Button contentTabButton1, Button contentTabButton2,
            TextView label, FrameLayout videoTab,
            ConstraintLayout videoTabCounts, LinearLayout videoTabSegment) {
        this.rootView = rootView;
        this.btn = btn;
        this.contentTabButton1 = contentTabButton1;
        this.contentTabButton2 = contentTabButton2;
        this.label = label;
        this.videoTab = videoTab;
        this.videoTabCounts = videoTabCounts;
        this.videoTabSegment = videoTabSegment;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewVideoHeaderTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewVideoHeaderTabBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the explicit addView below rather than by the inflater. Passing
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_video_header_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewVideoHeaderTabBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // This order is also the reporting order. If btn and label are both missing, the
            // message names btn because the first break wins.
            id = R.id.btn;
            ImageButton btn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.content_tab_button1;
            Button contentTabButton1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (contentTabButton1 == null) {
                break missingId;
            }

            id = R.id.content_tab_button2;
            Button contentTabButton2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (contentTabButton2 == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // This step assigns no id, so a failure after it still reports the id of the lookup
            // that failed. The cast runs before the last two lookups. A root that is not a
            // FrameLayout therefore throws ClassCastException here, once the first four children
            // have been found.
            FrameLayout videoTab = (FrameLayout) rootView;

            id = R.id.video_tab_counts;
            ConstraintLayout videoTabCounts = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoTabCounts == null) {
                break missingId;
            }

            id = R.id.video_tab_segment;
            LinearLayout videoTabSegment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoTabSegment == null) {
                break missingId;
            }

            return new ViewVideoHeaderTabBinding((FrameLayout) rootView, btn, contentTabButton1,
                    contentTabButton2, label, videoTab, videoTabCounts, videoTabSegment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
