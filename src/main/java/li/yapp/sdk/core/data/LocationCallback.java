/*
 * Adapts a one-argument Kotlin callback so that a location delivered by a listener resumes the
 * coroutine waiting for it.
 */
package li.yapp.sdk.core.data;

import android.location.Location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Resumes the waiting coroutine with the received location.
public final class LocationCallback extends Lambda implements Function1 {
   public final Continuation<Location> $continuation;

   public LocationCallback(Continuation<? super Location> continuation) {
      super(1);
      this.$continuation = (Continuation<Location>) continuation;
   }

   @Override
   public final Object invoke(Object value) {
      Location location = (Location) value;
      // The location is passed as a plain success value, and a continuation may be resumed only
      // once, so this callback must fire once.
      this.$continuation.resumeWith(location);
      return Unit.INSTANCE;
   }
}
