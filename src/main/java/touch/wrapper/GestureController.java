/*
 * Thin holder that forwards scale changes and stop or dispose requests to one AnimationController
 * built in the constructor.
 */
package touch.wrapper;

import animation.AnimationBase;
import animation.AnimationController;
import viewer.settings.ViewerSettings;

public class GestureController {

    private AnimationController delegate;


    /**
     * Stops before disposing; reset only stops, keeping the controller usable.
     */
    public void release() {
        if(delegate != null) {
            delegate.stop();
            delegate.dispose();
        }
    }

    public void reset() {
        if(delegate != null) {
            delegate.stop();
        }
    }

    public void setScale(float scale) {
        if(delegate != null) {
            delegate.setScale(scale);
        }
    }

    public GestureController(ViewerSettings viewerSettings, AnimationBase.AnimationListener listener) {
        delegate = new AnimationController(viewerSettings, listener);
    }
}
