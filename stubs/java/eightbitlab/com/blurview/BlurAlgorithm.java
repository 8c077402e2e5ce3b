// Stand-in for com.github.Dimezis:BlurView (eightbitlab.com.blurview), which the registry does not
// serve: the blur applied to the captured background.
package eightbitlab.com.blurview;

/**
 * Declares no methods, unlike the library's interface, which declares the blur call.
 */
public interface BlurAlgorithm {
}
