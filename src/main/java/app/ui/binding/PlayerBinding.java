/*
 * Binding for a layout with an ExoPlayer PlayerView, its container, a thumbnail image and the
 * binding of an included toolbar.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBinding extends ViewDataBinding {

  @NonNull
  public final ToolbarBinding contentBinding;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final PlayerView playerView;

  public PlayerBinding(Object bindingComponent, View root, int localFieldCount,
      ToolbarBinding contentBinding, AppCompatImageView thumbImage,
      ConstraintLayout playerContainer, PlayerView playerView) {
    super(bindingComponent, root, localFieldCount);
    this.contentBinding = contentBinding;
    // Registers the toolbar binding as contained in this one, so its rebind requests are routed
    // here. It reads the field, so it comes after the assignment.
    setContainedBinding(this.contentBinding);
    this.thumbImage = thumbImage;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
  }
}
