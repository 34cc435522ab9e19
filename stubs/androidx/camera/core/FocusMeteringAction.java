// Stand-in for CameraX androidx.camera.core.FocusMeteringAction (no camera device here): a focus request.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    private FocusMeteringAction() {
    }

    public static class Builder {
        public Builder(MeteringPoint point) {
        }

        /** Has no effect: there is no focus to cancel. */
        public Builder setAutoCancelDuration(long duration, TimeUnit timeUnit) {
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction();
        }
    }
}
