package li.yapp.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** Reads and taps what the user sees in every window of the app (the Activity and its dialogs). */
public final class Ui {
    private Ui() {
    }

    /**
     * A new process starts without the singletons of the last test's one (Robolectric gives each test a new
     * Application in the same JVM): the app's process-wide caches are cleared. The same as the start host's reset
     * on the core's branch; call it first in each test.
     */
    public static void newProcess() throws ReflectiveOperationException {
        setStatic("li.yapp.sdk.config.YLDefaultManager", "sInstance", null);
        for (String field : new String[] {"okHttpClient", "gson", "service", "analyticsService"}) {
            setStatic("li.yapp.sdk.model.api.YLRetrofitModule", field, null);
        }
        java.lang.reflect.Field retrofits = Class.forName("li.yapp.sdk.model.api.YLRetrofitModule").getDeclaredField("retrofits");
        retrofits.setAccessible(true);
        ((java.util.Map<?, ?>) retrofits.get(null)).clear();
        java.lang.reflect.Field dispatcher = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher").getDeclaredField("currentThread");
        dispatcher.setAccessible(true);
        ((ThreadLocal<?>) dispatcher.get(null)).remove();
    }

    private static void setStatic(String className, String fieldName, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The root views of the Activity's window and of all windows shown over it (dialogs), oldest first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows(android.app.Activity activity) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>();
            roots.add(activity.getWindow().getDecorView());
            for (View view : (List<View>) views.get(instance)) {
                if (!roots.contains(view)) roots.add(view);
            }
            return roots;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible TextViews of all windows. */
    public static List<String> texts(android.app.Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : windows(activity)) {
            collect(root, texts);
        }
        return texts;
    }

    /** The texts of the visible TextViews under the view. */
    public static List<String> textsIn(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static boolean shows(android.app.Activity activity, String text) {
        return texts(activity).stream().anyMatch(t -> t.contains(text));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewRootForTest) {
            for (SemanticsNode node : nodes(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), new ArrayList<>())) {
                String text = text(node);
                if (!text.isEmpty()) {
                    texts.add(text);
                }
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The visible TextView whose text is the given one, in the newest window that shows it; or null. */
    public static TextView find(android.app.Activity activity, String text) {
        List<View> roots = windows(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = find(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The user's answer in the system's permission dialog to the Activity's last request (as Android hands it back);
     * returns the permissions that were asked for, or null when none was asked.
     */
    public static String[] answerPermissionRequest(android.app.Activity activity, boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = openRequest(activity);
        if (request == null) {
            return null;
        }
        answered.add(request);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) {
            org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        android.content.Intent data = new android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        org.robolectric.Shadows.shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                request.requestCode, android.app.Activity.RESULT_OK, data);
        return request.requestedPermissions;
    }

    /** The permission requests answered already (the shadow keeps the last one). */
    private static final java.util.Set<Object> answered =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    private static org.robolectric.shadows.ShadowActivity.PermissionsRequest openRequest(android.app.Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission();
        return request == null || answered.contains(request) ? null : request;
    }

    /**
     * Answers the permission requests the Activity makes one after another (an answer may lead to the next one,
     * which the app asks after its own work), as the user would: allows those whose first permission the filter
     * accepts. Returns the permissions asked, in order.
     */
    public static List<String> answerPermissionRequests(android.app.Activity activity,
            java.util.function.Predicate<String> allow) throws Exception {
        List<String> asked = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            li.yapp.start.AppHost.settleUntil(a -> openRequest(activity) != null, 1500);
            org.robolectric.shadows.ShadowActivity.PermissionsRequest request = openRequest(activity);
            if (request == null) {
                break;
            }
            asked.addAll(java.util.Arrays.asList(answerPermissionRequest(activity, allow.test(request.requestedPermissions[0]))));
        }
        return asked;
    }

    // ---- Compose screens: their semantics tree, as a user (or an accessibility service) sees it ----

    private static List<SemanticsNode> nodes(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            nodes(child, out);
        }
        return out;
    }

    /** The node's own text (its merged Text), or "". */
    private static String text(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        if (!config.contains(SemanticsProperties.INSTANCE.getText())) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (AnnotatedString part : config.get(SemanticsProperties.INSTANCE.getText())) {
            text.append(part.getText());
        }
        return text.toString();
    }

    private static List<SemanticsNode> composeNodes(android.app.Activity activity) {
        List<SemanticsNode> all = new ArrayList<>();
        for (View root : windows(activity)) {
            collectComposeRoots(root, all);
        }
        return all;
    }

    private static void collectComposeRoots(View view, List<SemanticsNode> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewRootForTest) {
            nodes(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectComposeRoots(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the Compose node that shows the text (or its nearest clickable parent); false when none shows it. */
    @SuppressWarnings("unchecked")
    private static boolean tapCompose(android.app.Activity activity, String text) {
        for (SemanticsNode node : composeNodes(activity)) {
            if (!text.equals(text(node))) {
                continue;
            }
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    AccessibilityAction<Function0<Boolean>> click =
                            (AccessibilityAction<Function0<Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                    click.getAction().invoke();
                    return true;
                }
            }
        }
        return false;
    }

    /** A user's tap on the text: the nearest clickable view (or Compose node) that holds it takes the click. */
    public static void tap(android.app.Activity activity, String text) {
        TextView view = find(activity, text);
        if (view == null && tapCompose(activity, text)) {
            return;
        }
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" on the screen: " + texts(activity));
        }
        View target = view;
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new AssertionError("\"" + text + "\" is not in a clickable view");
        }
        target.performClick();
    }
}
