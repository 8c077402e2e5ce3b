package li.yapp.atom;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the atom tests need beyond AppHost's helpers (asked for in AppHost: /work/notes/s6/needs-atom.md): the
 * semantics nodes of the shown Compose screens, and a finger's swipe over the window. texts and click are AppHost's
 * composeTexts and tapText, kept for the tests that still call them here.
 */
public final class ComposeScreen {
    private ComposeScreen() {
    }

    /** The texts that the node itself draws. */
    public static List<String> texts(SemanticsNode node) {
        List<String> texts = new ArrayList<>();
        // A node without the Text property gives an empty list. The property is a list, so one
        // node can yield several strings.
        if (node.getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
            for (androidx.compose.ui.text.AnnotatedString text
                    : node.getConfig().get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
                texts.add(text.getText());
            }
        }
        return texts;
    }

    /** Every semantics node of the Activity's shown Compose roots, in tree order. */
    public static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), nodes);
        return nodes;
    }

    private static void collect(View view, List<SemanticsNode> nodes) {
        // A hidden view is skipped with its whole subtree, Compose roots inside it included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RootForTest) {
            // The unmerged tree keeps each descendant as its own node instead of folding it into
            // its parent.
            walk(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), nodes);
            }
        }
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> nodes) {
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) {
            walk(child, nodes);
        }
    }

    /**
     * A finger's swipe over the Activity's window from (fromX, fromY) to (toX, toY), in window pixels: down, ten
     * moves 16 ms apart, up, delivered as touch events (the clock runs between them, as on a device).
     */
    public static void swipe(Activity activity, float fromX, float fromY, float toX, float toY) {
        // Every event carries the same downTime, which is what ties the moves and the up to this
        // gesture; only the event time advances.
        View window = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // idleFor moves the Robolectric clock and runs the main-looper work due by then, so
            // each move is stamped 16 ms after the one before. Swiping fromX 0 to toX 100 moves to
            // 10, 20, …, 100.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // The last move already reached (toX, toY), so the up adds no distance.
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
