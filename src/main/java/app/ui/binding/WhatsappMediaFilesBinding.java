/*
 * Data-binding holder for the media-files activity. inflate builds that layout detached from any
 * parent, and the constructor keeps the included toolbar binding, a banner image, an inner
 * container, a loading indicator and two texts for callers. The toolbar binding is linked to this
 * one so that its rebinds go through this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class WhatsappMediaFilesBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView subtitleText;

  public WhatsappMediaFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding includedToolbar, AppCompatImageView imageView, AppCompatImageView bannerImage,
      LinearLayout innerContainer, ProgressBar loadingIndicator, RecyclerView recyclerView,
      TextView contentText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    // Registering the toolbar as contained routes its rebind requests through this binding.
    setContainedBinding(this.includedToolbar);
    this.bannerImage = bannerImage;
    this.innerContainer = innerContainer;
    this.loadingIndicator = loadingIndicator;
    this.contentText = contentText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static WhatsappMediaFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached root, ready for the activity to set
    // as its content.
    return (WhatsappMediaFilesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_whatsapp_media_files, null, false, DataBindingUtil.getDefaultComponent());
  }
}
