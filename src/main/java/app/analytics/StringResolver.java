/*
 * Contract that maps a resId and a nativePropsExtra value to a resolved string.
 */
package app.analytics;

public interface StringResolver {
  String resolve(String resId, String nativePropsExtra);
}
