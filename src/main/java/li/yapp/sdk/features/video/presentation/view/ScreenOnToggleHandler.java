/*
 * Adapts a one-argument Kotlin function to a VideoPlayerActivity. Invoking it with true keeps the
 * activity's screen on, and invoking it with false clears that request, in both cases through the
 * activity's access helpers.
 */
package li.yapp.sdk.features.video.presentation.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Activityの画面常時ONを制御するWrapper
 **/
public final class ScreenOnToggleHandler extends Lambda implements Function1 {
  public final VideoPlayerActivity activity;

  public ScreenOnToggleHandler(VideoPlayerActivity videoPlayerActivity) {
    super(1);
    this.activity = videoPlayerActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument must be a non-null Boolean. Another type fails with ClassCastException, and
    // null fails with NullPointerException.
    boolean booleanValue = ((Boolean) obj).booleanValue();
    VideoPlayerActivity videoPlayerActivity = this.activity;
    if (booleanValue) {
      VideoPlayerActivity._access$keepScreenOn(videoPlayerActivity);
    } else {
      VideoPlayerActivity._access$clearScreenOn(videoPlayerActivity);
    }
    return Unit.INSTANCE;
  }
}
