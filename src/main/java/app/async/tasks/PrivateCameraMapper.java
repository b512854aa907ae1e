/*
 * RxJava mapping function for the private camera screen. It hands each Media item to the
 * activity's encryptFile and then emits that same item downstream.
 */
package app.async.tasks;

import landatro.device.manager.activity.PrivateCameraActivity;

import app.data.media.entity.Media;

import io.reactivex.functions.Function;

public final class PrivateCameraMapper implements Function {
    public final PrivateCameraActivity activity;

    public PrivateCameraMapper(PrivateCameraActivity privateCameraActivity) {
        this.activity = privateCameraActivity;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        PrivateCameraActivity privateCameraActivity = this.activity;
        // Anything that is not a Media item fails this cast with a ClassCastException.
        Media media = (Media) obj;
        privateCameraActivity.encryptFile(media);
        // The same object is returned, so later stages see the item that encryptFile was given.
        return media;
    }
}
