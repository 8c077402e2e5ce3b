/*
 * Listener-set event whose constructor ignores its arguments and whose invoke only dereferences
 * the listener, plus two static string joiners.
 */
package app.playback.events;

public final class StringConcatenator implements androidx.media3.common.util.ListenerSet.Event {

  public StringConcatenator(int streamType, long bufferSizeMs, PlayerEventListener.EventTime eventTime) {
  }

  /**
   * Example: concat("ab", "cd") gives "abcd".
   */
  public static String concat(String a, String b) {
    return new StringBuilder(a).append(b).toString();
  }

  /**
   * Appends to the caller's builder, so its earlier contents lead the result and the builder keeps
   * the added text.
   */
  public static String appendAll(StringBuilder messageBuilder, String a, String b, String c) {
    return messageBuilder.append(a).append(b).append(c).toString();
  }

  @Override
  public void invoke(Object listener) {
    ((PlayerEventListener) listener).getClass();
  }
}
