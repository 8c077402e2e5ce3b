package li.yapp.loyalty;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.config.YLRouter;
import li.yapp.start.AppHost;

import java.util.ArrayList;
import java.util.List;

/** What the loyalty tests do on the screen: open a link as a feed entry does, find fragments, read and tap texts. */
final class Screens {
    static final String BASE = "http://127.0.0.1:" + AppHost.API_PORT;

    private Screens() {
    }

    /** The app from its start to its main screen, then the link opened as a feed entry's link opens it. */
    static Activity open(String path, java.util.function.Predicate<Activity> shown) throws Exception {
        Activity main = AppHost.start(20000, null);
        YLRouter.Companion.redirectToFakeEntry(main, BASE + path);
        return AppHost.settleUntil(shown, 15000);
    }

    static boolean showsText(Activity a, String text) {
        return a != null && allTexts(a).contains(text);
    }

    /** The texts of visible TextViews and of Compose texts, in the Activity's window and its dialogs' windows. */
    static List<String> allTexts(Activity activity) {
        List<String> texts = new ArrayList<>(AppHost.visibleTexts(activity));
        collectCompose(activity.getWindow().getDecorView(), texts);
        for (View root : dialogRoots(activity)) {
            collectViews(root, texts);
            collectCompose(root, texts);
        }
        return texts;
    }

    private static List<View> dialogRoots(Activity activity) {
        List<View> roots = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                addDialogs(f, roots);
            }
        }
        return roots;
    }

    private static void addDialogs(Fragment f, List<View> roots) {
        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().getWindow() != null) {
            roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
        }
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            addDialogs(child, roots);
        }
    }

    private static void collectViews(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void collectCompose(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RootForTest) {
            collectSemantics(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCompose(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void collectSemantics(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (AnnotatedString s : text) texts.add(s.getText());
        }
        for (SemanticsNode child : node.getChildren()) {
            collectSemantics(child, texts);
        }
    }

    /** A finger's tap on the view: down, then up (views such as the favourite switch act on the touch, not on a click). */
    static void touch(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0));
    }

    /** The token of a point card request's JSON body ("" when none). */
    static String token(String body) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"token\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        return m.find() ? m.group(1) : "";
    }

    /** The visible TextView showing the text under the view, or null. */
    static TextView textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A user's tap on the text: the nearest view around it that takes clicks gets the click. */
    static void tapText(Activity activity, String text) {
        View view = textView(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no text '" + text + "' in " + allTexts(activity));
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) throw new AssertionError("nothing takes a tap on '" + text + "'");
        view.performClick();
    }
}
