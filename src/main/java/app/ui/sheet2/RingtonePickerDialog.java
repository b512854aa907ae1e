/*
 * Shows the device's ringtones plus one entry for a tone picked from the phone's files, lets the
 * user check one and hear it, and hands it to a listener when confirmed. setupListeners builds the
 * list from RingtoneManager and the arguments, and posts it to the tones LiveData. setupData
 * observes that LiveData and feeds each state to the StateAdapter, which initViews attaches to the
 * RecyclerView. Row clicks go to ToneItemClickHandler, which marks and plays a tone or opens the
 * document picker, whose result comes back through onActivityResult. The single MediaPlayer in
 * player is shared with that handler and follows the pause, resume and destroy callbacks.
 */
package app.ui.sheet2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.MutableLiveData;

import landatro.device.manager.pro.R;

import app.async.tasks.AppUtils;
import app.model.ToneModel;
import app.util.FileHelper;
import app.ui.binding.BottomSheetTonesBinding;
import app.ui.dialog2.TemplateDialogFragment;

import app.ui.adapter2.ContentOptions;
import app.ui.adapter2.ErrorOptions;
import app.ui.adapter2.LoadingFooterOptions;
import app.ui.adapter2.LoadingOptions;
import app.ui.adapter2.NoData;
import app.ui.adapter2.StateAdapter;

import app.ui.data.LoadState;
import app.ui.data.Resource;
import app.ui.state.StateBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RingtonePickerDialog extends TemplateDialogFragment {

    /**
     * Request code ToneItemClickHandler starts the document picker with; onActivityResult acts
     * only on results that carry it.
     */
    public final  int requestCode  = 1001;
    public BottomSheetTonesBinding binding;
    public  MediaPlayer player;
    /**
     * Current list state. Its data list is the one that onDoneClicked, markSelected and
     * onActivityResult read and change in place.
     */
    public  MutableLiveData<Resource<ArrayList<ToneModel>>> tones = new MutableLiveData();

    public interface ToneListener {
        void onToneSelected(ToneModel tone);
    }

    /**
     * Each reads the arguments on first use and keeps the value. ARG_TONE is compared with each
     * entry's uri to pre-check the current tone.
     */
    public  final Lazy toneUriLazy = LazyKt.lazy(new ToneArgument());
    public  final Lazy fromPhoneLazy = LazyKt.lazy(new FromPhoneArgument());

    /**
     * Receives the confirmed tone; when null, the done button only dismisses the dialog.
     */
    public  ToneListener listener;


    /**
     * Built once by AdapterFactory, on the first getAdapter call.
     */
    public  final Lazy adapterLazy = LazyKt.lazy(new AdapterFactory());

    public final StateAdapter<ToneModel> getAdapter() {
        return (StateAdapter) adapterLazy.getValue();
    }

    /**
     * Each posted state, loading or success, goes to the adapter unchanged.
     */
    public static  void onTonesChanged(RingtonePickerDialog ringtonePickerDialog, Resource resource) {
        StateAdapter<ToneModel> adapter = ringtonePickerDialog.getAdapter();
        adapter.updateResource(resource);
    }

    public static  void onCancelClicked(RingtonePickerDialog ringtonePickerDialog, View view) {
        ringtonePickerDialog.dismissAllowingStateLoss();
    }

    /**
     * Bound to the title view. With no checked tone, or with two or more, the dialog stays open.
     * Example: checks [false, true, false] select the second tone, while [true, true] select none.
     */
    public static  void onDoneClicked(RingtonePickerDialog ringtonePickerDialog, View view) {
        Resource<ArrayList<ToneModel>> value = ringtonePickerDialog.tones.getValue();
        ArrayList<ToneModel> tones = value != null ? value.data : null;
        if (tones == null) {
            return;
        }
        // Only a single checked tone counts as a selection.
        ToneModel selectedTone = null;
        boolean found = false;
        for (ToneModel tone : tones) {
            // A check that holds null counts as unchecked.
            if (!Intrinsics.areEqual(tone.mutableCheck.getValue(), Boolean.TRUE)) {
                continue;
            }
            // A second checked tone clears the choice and ends the loop.
            if (found) {
                selectedTone = null;
                break;
            }
            found = true;
            selectedTone = tone;
        }
        if (selectedTone != null) {
            ToneListener fileListener = ringtonePickerDialog.listener;
            if (fileListener != null) {
                fileListener.onToneSelected(selectedTone);
            }
            ringtonePickerDialog.dismissAllowingStateLoss();
        }
    }

    public final String getToneUri() {
        return (String) toneUriLazy.getValue();
    }

    @Override
    public void setupData() {
        // The observer is tied to this fragment's lifecycle, so states arrive only while it is
        // started.
        tones.observe(this, resource -> onTonesChanged(RingtonePickerDialog.this,resource));
        binding.close.setOnClickListener(view -> onCancelClicked(RingtonePickerDialog.this,view));
        binding.txtTitle.setOnClickListener(view -> onDoneClicked(RingtonePickerDialog.this,view));
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Here the adapter is created on first use by AdapterFactory.
        binding.rvTone.setAdapter(getAdapter().concatAdapter);
    }

    @Override
    public void setupListeners() {
        player = new MediaPlayer();
        tones.postValue(new Resource(LoadState.LOADING, null, null));

        ArrayList<ToneModel> list = new ArrayList<ToneModel>();
        RingtoneManager ringtoneManager = new RingtoneManager(getContext());
        ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor cursor = ringtoneManager.getCursor();
        while (cursor.moveToNext()) {
            String notificationTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            // Each system ringtone's uri is the cursor's base URI and its ID joined by a slash;
            // for example, ID 12 gives "<base>/12". This full string is what ARG_TONE is compared
            // against below.
            list.add(new ToneModel(notificationTitle, cursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/" + cursor.getString(RingtoneManager.ID_COLUMN_INDEX), false, new MutableLiveData(false)));
        }
        // The last entry is always the from-phone one (isFromPhone true). If the current tone came
        // from the phone, it shows the copied file's name and ARG_TONE's path; otherwise its name
        // and uri are empty.
        if (Intrinsics.areEqual(fromPhoneLazy.getValue(), Boolean.TRUE)) {
            Context context = getContext();
            File result;
            if (context == null) {
                result = null;
            } else {
                // Only the copy's file name is used. With no context the name becomes the string
                // "null", since String.valueOf turns a null into "null".
                result = FileHelper.copyUriToImages(FileHelper.instance, context, Uri.parse(getToneUri()), false, 2);
            }

            list.add(new ToneModel(String.valueOf(result != null ? result.getName() : null), AppUtils.getPathFromUri(Uri.parse(getToneUri())), true, new MutableLiveData(false)));
        } else {
            list.add(new ToneModel("", "", true, new MutableLiveData(false)));
        }

        // Checks exactly the entries whose uri equals ARG_TONE, and is skipped when ARG_TONE is
        // empty. A null ARG_TONE still runs the loop but matches nothing.
        if (!StringsKt.equals(getToneUri(), "", false)) {
            for (ToneModel tone : list) {
                tone.mutableCheck.setValue(Intrinsics.areEqual(tone.uri, getToneUri()));
            }
        }
        // SUCCESS carries the finished list, and the observer from setupData delivers it to the
        // adapter.
        this.tones.postValue(new Resource(LoadState.SUCCESS, list, ""));

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        // Fails at once if the fragment has no context, instead of failing later inside Dialog.
        Objects.requireNonNull(context);
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // setLayout here sets the first size; onStart sets it again once the dialog is shown.
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setGravity(Gravity.CENTER);
            }
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return dialog;
    }

    // The theme's floating window resets its size to wrap its content when the content is set, so
    // the sheet spans the screen's width once shown.
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached to container, because the dialog fragment places it in the
        // dialog itself.
        BottomSheetTonesBinding inflate = BottomSheetTonesBinding.inflate(inflater, container, false);
        binding = inflate;
        View root = inflate.getRoot();
        return root;
    }


    /**
     * Checks every entry whose name equals the tone's name and unchecks the rest. postValue
     * delivers each change later on the main thread. Entries that share a name are all checked,
     * which leaves onDoneClicked with no single selection.
     */
    public final void markSelected(ToneModel tone) {
        Resource<ArrayList<ToneModel>> value = this.tones.getValue();
        ArrayList<ToneModel> tones = value != null ? value.data : null;
        if (tones != null) {
            for (ToneModel queueModel : tones) {
                queueModel.mutableCheck.postValue(Intrinsics.areEqual(tone.name, queueModel.name));
            }
        }

    }

    /**
     * Handles the document picked from the phone: copies it to a file, rewrites the from-phone
     * entry, selects and plays it, then redraws the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            Context context = getContext();
            File result;
            if (context == null) {
                result = null;
            } else {
                result = FileHelper.copyUriToImages(FileHelper.instance, context, data == null ? null : data.getData(), false, 2);
            }
            // A null copy, for example with no context, leaves the list untouched.
            if (result != null) {
                Resource<ArrayList<ToneModel>> value = this.tones.getValue();
                ArrayList<ToneModel> tones = value != null ? value.data : null;
                if (tones != null) {
                    for (ToneModel param : tones) {
                        // Only the from-phone entry is rewritten, taking the copy's file name and
                        // the picked URI.
                        if (param.isFromPhone) {
                            param.name = String.valueOf(result.getName());
                            param.uri = String.valueOf(data == null ? null : data.getData());
                            // The entry gets a new check LiveData that starts true; markSelected
                            // then posts true to it, because the names match, and false to every
                            // other entry.
                            param.mutableCheck = new MutableLiveData(true);
                            markSelected(param);
                            MediaPlayer mediaPlayer = this.player;
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                // The previous player is stopped if it is playing, then released
                                // and replaced. MediaPlayer.create returns null for a URI it
                                // cannot play, which leaves player null.
                                if (this.player != null) {
                                    this.player.stop();
                                }
                            }
                            if (this.player != null) {
                                this.player.release();
                            }
                            this.player = MediaPlayer.create(getContext(), Uri.parse(param.uri));
                            if (this.player != null) {
                                this.player.start();
                            }
                        }
                    }
                }
                StateAdapter<ToneModel> adapter = getAdapter();
                Resource<ArrayList<ToneModel>> value2 = this.tones.getValue();
                // The changed list goes straight to the adapter as a new SUCCESS state, without
                // posting to tones.
                adapter.updateResource(new Resource<>(LoadState.SUCCESS, value2 != null ? value2.data : null, ""));
            }
        }
    }


    @Override
    public void onDestroy() {
        // Clearing the field after release lets the handler and the lifecycle methods see that
        // there is no player.
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            this.player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MediaPlayer mediaPlayer = this.player;
        // Only a tone that is playing gets paused.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (this.player != null) {
                this.player.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        MediaPlayer mediaPlayer = this.player;
        // Starts any existing player that is not playing, including one paused in onPause.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            if (this.player != null) {
                this.player.start();
            }
        }
        super.onResume();
    }

    private final class ToneArgument implements Function0<String> {
        @Override
        public String invoke() {
            Bundle arguments = getArguments();
            // Null when there are no arguments or no ARG_TONE entry.
            return arguments == null ? null : arguments.getString("ARG_TONE");
        }
    }

    private final class FromPhoneArgument implements Function0<Boolean> {
        @Override
        public Boolean invoke() {
            Bundle arguments = getArguments();
            // Null only when there are no arguments; a missing ARG_FROM_PHONE key reads as false.
            return arguments == null ? null : Boolean.valueOf(arguments.getBoolean("ARG_FROM_PHONE"));
        }
    }

    private final class AdapterFactory implements Function0<Object> {
        @Override
        public Object invoke() {
            RingtonePickerDialog dialog = RingtonePickerDialog.this;
            // Content rows use item_tones and send their clicks to ToneItemClickHandler; error
            // rows send clicks to NoOpItemClickHandler, which ignores them.
            return new StateBuilder<>(dialog, null,
                    new ContentOptions<>(R.layout.item_tones, new ToneItemClickHandler(dialog), null, null, 12),
                    new LoadingOptions<>(Integer.valueOf(R.layout.item_uninstall_apps_shimmer), 5, null, null, 12),
                    new LoadingFooterOptions<>(Integer.valueOf(R.layout.component_load_more), null, null, 6),
                    new NoData<>(Integer.valueOf(R.layout.no_apps_data_list), null, null, null, 14),
                    new ErrorOptions<>(Integer.valueOf(R.layout.component_error_list), new NoOpItemClickHandler(), null, null, 12),
                    2).build();
        }
    }
}
