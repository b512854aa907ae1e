package app.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A listener interface for responding to gesture events.
 */
public interface GestureListener {

    /**
     * Notified of when a gesture began.
     *
     * @param triggerType The trigger of this gesture.
     */
    void onGestureBegin(@NonNull final TriggerType triggerType, @NonNull final PointF releaseAt);

    /**
     * Notified of when a gesture ended.
     *
     * @param triggerType The trigger of this gesture.
     * @param releaseAt   Where the gesture ended.
     */
    void onGestureEnd(@NonNull final TriggerType triggerType,
                      boolean success,
                      @NonNull final PointF releaseAt);

    /**
     * Creates an overlay view.
     *
     * @param context The context of application.
     * @param parent  The parent view.
     *
     * @return The created view or {@code null}.
     */
    @Nullable
    View createOverlayView(@NonNull Context context, @NonNull final ViewGroup parent);
}
