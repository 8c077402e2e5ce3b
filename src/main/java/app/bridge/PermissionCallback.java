/*
 * Serves as one callback object for four interfaces. onResult turns a permission-request result
 * map into lists of granted and denied permissions, hands them to the manager's pending callback,
 * and may start a follow-up coroutine on the host activity. The other methods forward their call:
 * a swipe refresh reloads the product list, accept passes its value to a function, and invoke
 * tells a player listener about new track selection settings.
 */
package app.bridge;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import activityresult.ResultCallback;
import app.analytics.Helpers;
import collections.CollectionUtils;
import collections.ListConversions;
import coroutines.CoroutineLaunch;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.core.presentation.PermissionLaunchCoroutine;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel;
import li.yapp.sdk.features.freelayout.view.YLBioViewHolder;
import mediautil.ListenerGroup;
import playback.PlayerCore;
import player.PlayerApi;
import player.TrackSelectionSettings;
import rx.ValueConsumer;
import ui.ComponentHostActivity;

/**
 * owner's type depends on the method called: PermissionManager for onResult,
 * YLValviLiaListViewModel for onRefresh, Function1 for accept, TrackSelectionSettings for invoke.
 */
public final class PermissionCallback implements ListenerGroup.Event, ResultCallback, SwipeRefreshLayout.OnRefreshListener, ValueConsumer {

    public final Object owner;
    public PermissionCallback(Object obj) {
        this.owner=obj;
    }

    @Override
    public final void onResult(Object obj) {
        PermissionManager permissionManager = (PermissionManager) owner;
        Map map = (Map) obj;
        PermissionManager.Companion companion = PermissionManager.Companion;
        Intrinsics.checkNotNullParameter(permissionManager, "this$0");
        Intrinsics.checkNotNullParameter(map, "result");
        // Keys mapped to true are granted, in the input map's iteration order, which LinkedHashMap
        // keeps. Each value is unboxed, so it must be a non-null Boolean.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((Boolean) entry.getValue()).booleanValue()) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable<String> grantedKeys = linkedHashMap.keySet();
        // Each manifest permission string is converted by fromManifestPermission. For a result
        // {CAMERA=true, LOCATION=false}, the granted list holds the converted CAMERA key and the
        // denied list holds the converted LOCATION key.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeHint(grantedKeys));
        for (String str : grantedKeys) {
            arrayList.add(li.yapp.sdk.core.presentation.PermissionManager.Permission.Companion.fromManifestPermission(str));
        }
        List<li.yapp.sdk.core.presentation.PermissionManager.Permission> grantedPermissions = ListConversions.toList(arrayList);
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
            // The second pass keeps keys mapped to false, so every entry lands in exactly one of
            // the two lists.
            if (!((Boolean) entry2.getValue()).booleanValue()) {
                linkedHashMap2.put(entry2.getKey(), entry2.getValue());
            }
        }
        Iterable<String> deniedKeys = linkedHashMap2.keySet();
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeHint(deniedKeys));
        for (String str2 : deniedKeys) {
            arrayList2.add(li.yapp.sdk.core.presentation.PermissionManager.Permission.Companion.fromManifestPermission(str2));
        }
        List<li.yapp.sdk.core.presentation.PermissionManager.Permission> deniedPermissions = ListConversions.toList(arrayList2);
        Function1 callback = permissionManager.resultCallback;
        // The callback is cleared before it runs, so each result is delivered at most once. A
        // callback that starts a new request can also set a new callback without it being wiped
        // afterwards.
        permissionManager.resultCallback = null;
        if (callback != null) {
            callback.invoke(new PermissionManager.PermissionRequestResult(grantedPermissions, deniedPermissions));
        }
        Activity activity = permissionManager.activityProvider.invoke();
        // Only a ComponentHostActivity host gets the static permissionRequested flag set and the
        // coroutine launched in its lifecycle scope. For any other host, including null, nothing
        // more happens.
        if (activity instanceof ComponentHostActivity) {
            PermissionManager.permissionRequested = true;
            CoroutineLaunch.launch(Helpers.getLifecycleScope((androidx.lifecycle.j0_2) activity), null, 0, new PermissionLaunchCoroutine(activity, null),  3);
        }
    }

    @Override
    public final void onRefresh() {
        YLValviLiaListViewModel.Companion companion = YLValviLiaListViewModel.Companion;
        // Each swipe refresh starts a new product list load.
        Intrinsics.checkNotNullParameter((YLValviLiaListViewModel) owner, "this$0");
        ((YLValviLiaListViewModel) owner).loadProductList();
    }

    @Override
    public final void accept(Object obj) {
        Function1 callback = (Function1) owner;
        YLBioViewHolder.Companion companion = YLBioViewHolder.Companion;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // The value is passed on unchanged; a null owner fails the not-null check before any call.
        callback.invoke(obj);
    }

    @Override
    public final void invoke(Object obj) {
        // Passes owner as the new TrackSelectionSettings to each listener this event is invoked
        // with.
        int value = PlayerCore.configValue;
        ((PlayerApi.Listener) obj).onTrackSelectionParametersChanged((TrackSelectionSettings) owner);
    }
}
