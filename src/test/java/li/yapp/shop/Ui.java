package li.yapp.shop;

import java.util.ArrayList;
import java.util.List;

/** The user's answers to the system's permission dialogs. */
public final class Ui {
    private Ui() {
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
        // Recorded before answering: the shadow keeps returning this same request as its last one,
        // and this set marks it done for openRequest.
        answered.add(request);
        int[] results = new int[request.requestedPermissions.length];
        // Every permission of the request gets the same answer.
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) {
            // Granted in the Application too, so later checkSelfPermission calls see the grant as
            // they would on a device.
            org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        android.content.Intent data = new android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Dispatched under the key that Activity uses for permission results, so the Activity's
        // result handling receives the answer.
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
        // A request already answered counts as none, so the same one is never answered twice.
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
        // At most five requests in a row, so an app that asks again after every answer cannot loop
        // forever.
        for (int i = 0; i < 5; i++) {
            // Waits up to 1.5 s for the next request; if none comes, the loop ends.
            li.yapp.start.AppHost.settleUntil(a -> openRequest(activity) != null, 1500);
            org.robolectric.shadows.ShadowActivity.PermissionsRequest request = openRequest(activity);
            if (request == null) {
                break;
            }
            asked.addAll(java.util.Arrays.asList(answerPermissionRequest(activity, allow.test(request.requestedPermissions[0]))));
        }
        return asked;
    }
}
