package li.yapp.menus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import li.yapp.start.AppHost;

/** Reads what a screen shows (TextViews and Compose texts) and finds its fragments, for the P9/P12 tests. */
public final class Screen {
    private Screen() {
    }

    /** The texts of the TextViews and of the Compose nodes of the Activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>(AppHost.visibleTexts(activity));
        for (ViewRootForTest root : composeRoots(activity.getWindow().getDecorView(), new ArrayList<>())) {
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts, null, null);
        }
        return texts;
    }

    /** The texts of the latest shown dialog, or an empty list. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collectTextViews(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTextViews(View view, List<String> texts) {
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE) {
            CharSequence text = ((android.widget.TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTextViews(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks the Compose node whose text is the given one; false when none shows it. */
    public static boolean clickText(Activity activity, String text) {
        for (ViewRootForTest root : composeRoots(activity.getWindow().getDecorView(), new ArrayList<>())) {
            List<SemanticsNode> found = new ArrayList<>();
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), new ArrayList<>(), text, found);
            for (SemanticsNode node : found) {
                for (SemanticsNode n = node; n != null; n = n.getParent()) {
                    AccessibilityAction<?> click = n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
                    if (click != null && click.getAction() != null) {
                        ((kotlin.jvm.functions.Function0<?>) click.getAction()).invoke();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void collect(SemanticsNode node, List<String> texts, String wanted, List<SemanticsNode> found) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
            String name = e.getKey().getName();
            if (name.equals("Text") || name.equals("EditableText")) {
                Object value = e.getValue();
                List<?> values = value instanceof List ? (List<?>) value : java.util.Collections.singletonList(value);
                for (Object v : values) {
                    String s = String.valueOf(v);
                    if (!s.isEmpty()) {
                        texts.add(s);
                        if (s.equals(wanted)) {
                            found.add(node);
                        }
                    }
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts, wanted, found);
        }
    }

    private static List<ViewRootForTest> composeRoots(View view, List<ViewRootForTest> roots) {
        if (view.getVisibility() != View.VISIBLE) {
            return roots;
        }
        if (view instanceof ViewRootForTest) {
            roots.add((ViewRootForTest) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                composeRoots(group.getChildAt(i), roots);
            }
        }
        return roots;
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
            if (f.isAdded()) {
                all.add(f);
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
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i), type, found);
            }
        }
        return found;
    }
}
