// Stand-in for com.github.Dimezis:BlurView (eightbitlab.com.blurview), which the registry does not
// serve: the settings of a BlurView; they are kept but no blur is drawn.
package eightbitlab.com.blurview;

public class BlurViewFacade {
    private BlurAlgorithm algorithm;
    private float radius;
    private boolean autoUpdate = true;
    private boolean fixedTransformationMatrix;
    private boolean enabled = true;

    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public BlurViewFacade setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        this.fixedTransformationMatrix = hasFixedTransformationMatrix;
        return this;
    }

    public BlurViewFacade setBlurEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        this.autoUpdate = enabled;
        return this;
    }
}
