package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * Base binding for the activity_private_camera layout. The generated subclass
 * CameraActivityBindingImpl maps the views and hands them in; callers reach them through these
 * fields.
 */
public abstract class CameraFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final View bottomView;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatImageView galleryImage;

    @NonNull
    public final AppCompatImageView captureImage;

    @NonNull
    public final AppCompatImageView flashImage;

    @NonNull
    public final AppCompatImageView switchImage;

    @NonNull
    public final AppCompatImageView settingsImage;

    @NonNull
    public final AppCompatImageView gridImage;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Group controlGroup;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView statusText;

    /**
     * The same view as container, under the name other callers use.
     */
    @NonNull
    public final ConstraintLayout constMain;

    protected CameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierBottom, Barrier barrierTop, View bottomView, AppCompatImageView closeImage, AppCompatImageView galleryImage, AppCompatImageView captureImage, AppCompatImageView flashImage, AppCompatImageView switchImage, AppCompatImageView settingsImage, AppCompatImageView gridImage, CameraView cameraView, ConstraintLayout container, Group controlGroup, ImageView imgPreview, View topView, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierBottom = barrierBottom;
        this.barrierTop = barrierTop;
        this.bottomView = bottomView;
        this.closeImage = closeImage;
        this.galleryImage = galleryImage;
        this.captureImage = captureImage;
        this.flashImage = flashImage;
        this.switchImage = switchImage;
        this.settingsImage = settingsImage;
        this.gridImage = gridImage;
        this.cameraView = cameraView;
        this.container = container;
        this.controlGroup = controlGroup;
        this.imgPreview = imgPreview;
        this.topView = topView;
        this.statusText = statusText;
        this.constMain = container;
    }
}
