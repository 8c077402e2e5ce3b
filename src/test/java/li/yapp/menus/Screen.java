package li.yapp.menus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import li.yapp.start.AppHost;

/** Finds a screen's fragments and views by type; and a dialog's texts (the camera tests use it). */
public final class Screen {
    private Screen() {
    }

    /** The texts of the latest shown dialog, or an empty list. */
    public static List<String> dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts: a dismissed one stays the latest dialog, yet yields
        // an empty list here.
        return dialog != null && dialog.isShowing() ? AppHost.visibleTexts(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }

    /** The added fragments of the Activity, depth first. */
    public static List<Fragment> fragments(Activity activity) {
        List<Fragment> all = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            add(((FragmentActivity) activity).getSupportFragmentManager(), all);
        }
        return all;
    }

    private static void add(FragmentManager manager, List<Fragment> all) {
        for (Fragment f : manager.getFragments()) {
            // A fragment that is not added is skipped together with its children, so removed or
            // detached subtrees never appear.
            if (f.isAdded()) {
                all.add(f);
                // Children follow their parent at once, so the list is depth first, each parent
                // before its own fragments.
                add(f.getChildFragmentManager(), all);
            }
        }
    }

    /** The first added fragment of the class (by simple name), or null. */
    public static Fragment fragment(Activity activity, String simpleName) {
        for (Fragment f : fragments(activity)) {
            if (f.getClass().getSimpleName().equals(simpleName)) {
                return f;
            }
        }
        return null;
    }

    /** The views of the class (by simple name) under the view, depth first. */
    public static List<View> views(View view, Class<?> type, List<View> found) {
        // The root itself is included when it matches; isInstance lets subclasses of the type
        // count too.
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i), type, found);
            }
        }
        // The caller's list is filled in place and returned, so one list can gather several
        // searches.
        return found;
    }
}
