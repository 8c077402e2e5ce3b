/*
 * Runs one of several unrelated UI and session tasks on a single target object, chosen by taskId
 * at construction. Each branch casts target to the type its task needs, so a taskId paired with
 * the wrong target throws ClassCastException when run.
 */
package app.bridge;

import android.view.View;

import app.ui.click.OverlayPanel;
import debounce.DebouncedAction;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.YLRootFragment;
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel;
import sessions.Session;
import sessions.SessionManager;

public final class MultiTaskRunnable implements Runnable{
    public final int taskId;
    public final Object target;

    public MultiTaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run(){
        // Java matches cases by value, not position, so the default branch handles 1 and any id
        // outside 0 and 2 through 6.
        switch (taskId){
            case 0:{
                DeferredWork.execute((DeferredWork) target);
                break;
            }
            default:{
                YLPhotoFrameViewModel this$0=(YLPhotoFrameViewModel) target;

                YLPhotoFrameViewModel.Companion   companion=YLPhotoFrameViewModel.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                this$0.clickEnabled=true;
                break;
            }
            case 2:{
                SessionManager.Reference child = (SessionManager.Reference) target;

                // The released flag makes release idempotent: a second run returns without
                // touching the session or the references list.
                if (child.released) {
                    break;
                }
                Session session = child.session;
                if (session != null) {
                    session.release(child.eventSink);
                }
                // Removal happens even when there is no session, so on its first run the reference
                // always leaves its manager's list.
                child.outer.references.remove(child);
                child.released=true;
                break;
            }
            case 3:{
                OverlayPanel this$0 = (OverlayPanel) target;
                this$0.animator.start();
                // Starts the animation now and schedules hideTask to run 2000 ms later on the
                // host.
                this$0.host.postDelayed(this$0.hideTask, 2000L);
                break;
            }
            case 4:{
                androidx.databinding.f_2.g(target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            }
            case 5:{
                DebouncedAction.PendingRunner runner=(DebouncedAction.PendingRunner) target;

                DebouncedAction action = runner.outer;
                // pending is cleared before perform runs, so the action is not marked pending
                // while it executes.
                action.pending = false;
                action.perform();
                break;
            }
            case 6:{
                YLRootFragment this$0 = (YLRootFragment) target;
                YLRootFragment.Companion   companion3=YLRootFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Requests a layout of the fragment's view and, when the host is a YLMainActivity,
                // of its navigation bar container. Either request is skipped when the view is null
                // or the host is another activity.
                View view = this$0.getView();
                if (view!=null){
                    view.requestLayout();
                }
                View navigationBarContentContainer=null;
                Object activity = this$0.getActivity();

                if (!(activity instanceof YLMainActivity)){
                    activity=null;
                }
                YLMainActivity mainActivity = (YLMainActivity) activity;
                if (mainActivity!=null){
                    navigationBarContentContainer=mainActivity.getNavigationBarContentContainer();
                }
                if(navigationBarContentContainer!=null){
                    navigationBarContentContainer.requestLayout();
                }


                break;
            }
        }
    }
}
