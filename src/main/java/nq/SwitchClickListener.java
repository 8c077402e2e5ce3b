/*
 * Carries three separate click actions in one listener, picked by type. Each action uses target as
 * the receiver and argument as its payload. Both fields are cast only inside the chosen branch, so
 * callers must pass the types that branch expects, or the click throws ClassCastException.
 */
package nq;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    // Selects which click handler runs: 0 = book read, 1 = select item, otherwise app restart
    public final int type;
    public final Object target;
    public final Object argument;

    public SwitchClickListener(int type, Object obj, Object obj2) {
        this.type = type;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                YLBookDetailFragment fragment = (YLBookDetailFragment) this.target;
                YLBookDetailJSON.Entry entry = (YLBookDetailJSON.Entry) this.argument;
                // Opens the book reader for the given entry through the redirect builder. Unlike
                // the read-button listener, this path sends no analytics event.
                YLRedirectConfig.Companion.from(fragment).entry(entry).activityClass(YLBookReaderActivity.class)
                        .redirect();
                return;
            }
            case 1: {
                InputSelectComponentItem item = (InputSelectComponentItem) this.target;
                SelectComponentInfo.Item selectItem = (SelectComponentInfo.Item) this.argument;
                int stable = InputSelectComponentItem.$stable;
                Intrinsics.checkNotNullParameter(item, "this$0");
                Intrinsics.checkNotNullParameter(selectItem, "$item");
                // Only the chosen option's id is handed to the select component, not the option
                // object.
                item.onItemSelected(selectItem.getId());
                return;
            }
            default: {
                YLWelcomeActivity activity = (YLWelcomeActivity) this.target;
                // The snackbar is held in a shared reference cell. A snackbar stored there after
                // this listener was built is therefore still the one dismissed.
                Ref.ObjectRef snackBarRef = (Ref.ObjectRef) this.argument;
                YLWelcomeActivity.Companion companion = YLWelcomeActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(snackBarRef, "$snackBar");
                // The restart is requested before the dismiss. A null element means no snackbar
                // was stored, and only the restart happens.
                YLRouter.Companion.restartApp(activity);
                BaseTransientBottomBar snackbar = (Snackbar) snackBarRef.element;
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                return;
            }
        }
    }
}
