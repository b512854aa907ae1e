/*
 * Plays one video, taken from the launching intent's data Uri, in an ExoPlayer view with a media
 * session, and offers menu actions to delete, rotate or share it. onCreate binds the layout,
 * stores the Uri and calls init(); loadData builds and starts the player, and setupListeners sets
 * the toolbar title and links the system bars to the player controller. The fields uri, player,
 * mediaSession and binding are shared by all of these steps. releasePlayer tears the player down
 * both in onDestroy and before onNewIntent recreates the activity for a new Uri. An app-wide Uri
 * LiveData is also observed, and the activity finishes when that value no longer matches its own
 * Uri.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;
import landatro.device.manager.room.vault.VaultDatabase;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import app.analytics.AnalyticsLogger;
import app.ui.binding.PlayerBinding;
import app.data.media.dao.MediaDao;
import app.ui.dialog2.DialogButtonCallbacks;
import app.common.core.ui.AppUtils;
import app.async.tasks.BaseActivity;
import app.async.tasks.VideoPlayerBaseActivity;
import app.async.tasks.VideoSizeListener;

import java.io.File;
import java.io.Serializable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerActivity extends VideoPlayerBaseActivity {

    /**
     * The single Companion instance, which the static start overloads pass to start$default.
     */
    public static final Companion companion = new Companion(null);

    /** Opens the player on uri with picture-in-picture on and, unless asked, no delete button. */
    public static void start(Context context, Uri uri) {
        start(context, uri, false);
    }

    /**
     * Passes 0 as the defaults mask, so start$default keeps each argument as given: showPip stays
     * true and the width and height stay null.
     */
    public static void start(Context context, Uri uri, boolean showDeleteButton) {
        Companion.start$default(companion, context, uri, showDeleteButton, true, null, null, 0);
    }
    /**
     * Set in the constructor from a fixed label plus this.toString(), so log lines from different
     * instances can be told apart.
     */
    public final String tag;

    /**
     * Reads ARG_SHOW_DELETE_BUTTON from the intent extras on the first getValue() call and caches
     * it. A missing intent, missing extras or a missing key each give false.
     */
    public final Lazy showDeleteButton = LazyKt.lazy((Function0) new Function0<Boolean>() {
        @Override
        public final Boolean invoke() {
            Boolean bool;
            Intent intent = VideoPlayerActivity.this.getIntent();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(extras.getBoolean(VideoPlayerActivity.ARG_SHOW_DELETE_BUTTON, false));
                }
                if (bool != null) {
                    return bool;
                }
            }
            return Boolean.FALSE;
        }
    });

    /**
     * Runs 500 ms after loadData builds the player. It hides the system bars and fades out the
     * toolbar and thumbnail overlay.
     */
    public static final void hideControlsDelayed(VideoPlayerActivity videoPlayerActivity) {
        Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        videoPlayerActivity.fadeControls(true);
    }

    /**
     * Read only by the delete path. If it is unset, the deletion throws on the io thread, and that
     * error reaches the subscription's error consumer.
     */
    public VaultDatabase vaultDatabase;

    /**
     * Created in loadData, made active in onStart and inactive in onStop, and released in
     * releasePlayer. It stays null if its constructor throws.
     */
    public MediaSessionCompat mediaSession;

    /**
     * Must be assigned before bindViews runs, because bindViews throws when it is null.
     */
    public AnalyticsLogger analytics;

    /**
     * Set from the intent data in onCreate and onNewIntent. The title, the media item, the file to
     * delete and the shared stream all come from it.
     */
    public Uri uri;

    @Override
    public void initDependencies() {

    }

    @Override
    public void setupViewModel() {

    }

    @Override
    public void setupListeners() {
        // Hides the bars first, before the title is worked out from the Uri.
        updateSystemBars();
        // A null uri becomes Uri.EMPTY. Its scheme is null, so it takes the resolver branch below.
        Uri currentUri = uri != null ? uri : Uri.EMPTY;
        Intrinsics.checkNotNullExpressionValue(currentUri, "mUri\n                ?: Uri.EMPTY");
        CharSequence title;
        Intrinsics.checkNotNullParameter(currentUri, "uri");
        if (Intrinsics.areEqual(currentUri.getScheme(), "file")) {
            File file = new File(currentUri.toString());
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "{\n            File(uri.toString()).name\n        }");
            title = name;
        } else {
            Cursor cursor = null;
            String query;
            try {
                // For any other scheme, the first row's _display_name column is used. No cursor,
                // no rows, a null value or any exception all end up as "", and the finally block
                // closes the cursor in every case.
                cursor = getContentResolver().query(currentUri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    Intrinsics.checkNotNullParameter(cursor, "<this>");
                    query = cursor.getString(cursor.getColumnIndex("_display_name"));
                } else {
                    query = "";
                }
            } catch (Exception e) {
                query = "";
            } finally {
                if (cursor != null) cursor.close();
            }
            if (query == null) {
                query = "";
            }
            // Fall back to the last path segment when no display name was found
            if (query.length() == 0) {
                String lastPathSegment = currentUri.getLastPathSegment();
                query = (lastPathSegment != null) ? lastPathSegment : "";
            }
            title = query;
        }
        // The navigation icon routes through onBackPressed, so pressing it behaves like the Back
        // key.
        BaseActivity.setupToolbarWithDefaults(this, title, null, new BaseActivity.NavCallback() {
            @Override
            public void onNavigate() {
                VideoPlayerActivity.this.onBackPressed();
            }
        }, 2, null);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.show();
        }
        // These layout flags let the content draw behind the status and navigation bars without
        // hiding them yet.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Whenever the bars leave fullscreen, for example after the user swipes them in, the
        // controller is shown again. This keeps the controller and the bars in step.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> syncControllerWithUi((this), visibility));
        // When the controller hides, fadeControls(true) hides the bars. That sets the fullscreen
        // flag, which the listener above answers by keeping the controller hidden.
        getBinding().playerView.setControllerVisibilityListener(visibility -> onControllerVisibilityChange((this), visibility));
    }

    /**
     * When the reported visibility has the fullscreen flag set the controller is hidden;
     * otherwise it is shown.
     */
    public static final void syncControllerWithUi(VideoPlayerActivity videoPlayerActivity, int visibility) {
        Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        // The fullscreen bit is tested on its own, so the other flags in the value do not matter.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0) {
            videoPlayerActivity.getBinding().playerView.hideController();
        } else {
            videoPlayerActivity.getBinding().playerView.showController();
        }
    }

    public static final void onControllerVisibilityChange(VideoPlayerActivity videoPlayerActivity, int visibility) {
        Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        // Any visibility other than View.VISIBLE (0), such as GONE, fades the overlay; VISIBLE
        // restores it.
        videoPlayerActivity.fadeControls(visibility != 0);
    }

    /**
     * Always applies the full immersive flag set, whatever the argument, so the bars are hidden
     * either way. Only the overlay alpha changes: 0 when fading, 1 otherwise. The loop bound of 2
     * matches the length of the elements array.
     */
    public final void fadeControls(boolean fade) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        float alpha = fade ? 0.0f : 1.0f;
        View[] elements = {getBinding().contentBinding.rootLayout, getBinding().thumbImage};
        for (int i = 0; i < 2; i++) {
            elements[i].animate().alpha(alpha).start();
        }
    }

    /**
     * Holds null until loadData runs and again after releasePlayer, so every use first checks for
     * null.
     */
    public SimpleExoPlayer player;

    @Override
    public void loadData() {
        Log.d(this.tag, "setupData: ");
        Log.d(this.tag, "initExoPlayer: ");
        // Builds a new player on every loadData call. Any previous player must already be released
        // through releasePlayer.
        SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(getApplicationContext()).build();
        com.google.android.exoplayer2.MediaItem mediaItem = new com.google.android.exoplayer2.MediaItem.Builder().setUri(uri).build();
        Intrinsics.checkNotNullExpressionValue(mediaItem, "Builder().setUri(mUri).build()");
        newPlayer.setMediaItem(mediaItem);
        // CLOSEST_SYNC seeks snap to the nearest sync frame, which trades seek precision for
        // speed.
        newPlayer.setSeekParameters(SeekParameters.CLOSEST_SYNC);
        // Passing true lets the player handle audio focus itself.
        newPlayer.setAudioAttributes(new com.google.android.exoplayer2.audio.AudioAttributes.Builder().build(), true);
        // prepare() starts loading, and setPlayWhenReady(true) below begins playback as soon as
        // enough is buffered.
        newPlayer.prepare();
        player = newPlayer;
        try {
            // A failure here is swallowed. The session then stays null, so no connector is made
            // and onStart and onStop skip activation.
            mediaSession = new MediaSessionCompat(this, "sample");
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter(e, "e");
        }
        MediaSessionCompat mediaSessionCompat = mediaSession;
        if (mediaSessionCompat != null) {
            // The connector routes the session's transport controls, such as play and pause, to
            // the player.
            new MediaSessionConnector(mediaSessionCompat).setPlayer(player);
        }
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(true);
        }
        getBinding().playerView.setPlayer(currentPlayer);
        Log.d(this.tag, "initExoPlayerListeners: ");
        SimpleExoPlayer listenerPlayer = player;
        if (listenerPlayer != null) {
            // The video-size listener is registered only after the player exists.
            listenerPlayer.addVideoListener(new VideoSizeListener(this));
        }

        final VideoPlayerActivity container = (this);
        (new Handler(
                Looper.getMainLooper())).postDelayed(
                () -> hideControlsDelayed(container), 500L);
    }

    /**
     * Throws until onCreate has assigned binding. Any hook that touches views must therefore run
     * after setContentView in onCreate.
     */
    public final PlayerBinding getBinding() {
        PlayerBinding playerBinding = this.binding;
        if (playerBinding != null) {
            return playerBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public PlayerBinding binding;

    /**
     * Compares the real display size with the size left to the app, and does nothing when neither
     * dimension is smaller. For example, real 1080x2400 and app 1080x2274 differ by 126 px in
     * height, so the bars get hidden.
     */
    public final void updateSystemBars() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        DisplayMetrics appMetrics = new DisplayMetrics();
        display.getMetrics(appMetrics);
        if (!((realMetrics.widthPixels - appMetrics.widthPixels <= 0 && realMetrics.heightPixels - appMetrics.heightPixels <= 0) ? false : true)) {
            return;
        }
        // Orientation 1 is portrait, where the bars are hidden directly. In landscape the
        // navigation bar is hidden first if it is visible.
        if (getResources().getConfiguration().orientation == 1) {
            AppUtils.hideSystemBars(this);
            return;
        }
        if (AppUtils.isNavigationVisible(this)) {
            AppUtils.hideNavigation(this);
        }
        AppUtils.hideSystemBars(this);
    }

    @Override
    public void bindViews() {
        // Logs the screen view when analytics is set, and throws otherwise.
        AnalyticsLogger analyticsLogger = this.analytics;
        if (analyticsLogger != null) {
            analyticsLogger.logScreenViewWithClass("Video Player", "");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myAnalytics");
        throw null;
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        // The aspect ratio is built but not used
        new Rational(videoSize.x, videoSize.y);
        // Re-checks the bars after rotation or a resize, because the real and usable sizes may
        // have changed.
        updateSystemBars();
    }

    public static final void onUriChanged(final VideoPlayerActivity videoPlayerActivity, final Uri uri) {
        Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        // Finishes for any value that differs from this activity's Uri, null included. LiveData
        // delivers its current value when the observer becomes active, so a stale mismatch closes
        // the activity right after it starts.
        if (!Intrinsics.areEqual(videoPlayerActivity.uri, uri)) {
            videoPlayerActivity.finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is assigned before init() so that getBinding works inside the setup hooks.
        ViewDataBinding contentView = DataBindingUtil.setContentView((this), R.layout.activity_video_player);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.l\u2026ut.activity_video_player)");
        PlayerBinding binding = (PlayerBinding) contentView;

        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;

        Log.d(tag, "onCreate: ");
        Uri data = getIntent().getData();
        // Without a data Uri, setup stops here: init() is not called and the LiveData is not
        // observed, so no player is built.
        if (data == null) {
            return;
        }
        this.uri = data;
        init();
        ((MutableLiveData) AppController.ensureInstance().uriLiveData.getValue()).observe((this), ((Observer<Uri>) uri -> onUriChanged((this), uri)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video_player, menu);
        MenuItem menuItem = null;
        if (menu != null) {
            menuItem = menu.findItem(R.id.action_delete);
        }
        if (menuItem != null) {
            // The delete item is shown only when the launcher asked for it; the default is hidden.
            menuItem.setVisible((Boolean) showDeleteButton.getValue());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The player is paused only when the activity is not being recreated for a configuration
        // change; it is released in every case.
        if (!isChangingConfigurations()) {
            SimpleExoPlayer currentPlayer = player;
            if (currentPlayer != null) {
                // The player is paused unless playback had moved past 0 and reached the duration.
                // For example, at 4000 of 10000 ms it pauses; at 10000 of 10000 it does not; at 0
                // it always pauses.
                long currentPosition = currentPlayer.getCurrentPosition();
                SimpleExoPlayer playerForDuration = player;
                long duration = 0;
                if (playerForDuration != null) {
                    duration = playerForDuration.getDuration();
                }
                if (!(currentPosition != 0 && currentPosition >= duration)) {
                    SimpleExoPlayer playerToPause = player;
                    if (playerToPause != null) {
                        playerToPause.setPlayWhenReady(false);
                    }
                }
                // Clears the keep-screen-on flag only when a player existed.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        // The player is released even during a configuration change. The recreated instance builds
        // a new one in loadData.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Uri data = null;
        super.onNewIntent(intent);
        Log.d(this.tag, new StringBuilder("onNewIntent: Old Uri ").append(uri).append("; New Uri => ")
                .append((intent == null) ? null : intent.getData()).toString());
        setIntent(intent);
        if (intent != null) {
            data = intent.getData();
        }
        if (data == null) {
            return;
        }
        this.uri = data;
        releasePlayer();
        recreate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_delete) {
            // The file is built from the Uri's path, and that same path is used both for
            // deleting and for the database record.
            File file = new File(String.valueOf(uri == null ? null : uri.getPath()));
            String message = new StringBuilder("Are you sure you want to delete ").append((Object) file.getName()).append('?').toString();
            String yesText = getString(R.string.yes);
            Intrinsics.checkNotNullExpressionValue(yesText, "getString(R.string.yes)");
            String noText = getString(R.string.no);
            Intrinsics.checkNotNullExpressionValue(noText, "getString(R.string.no)");
            // Asks for confirmation first. Only the positive button deletes anything.
            BaseActivity.showAlertDialogWithDefaults(this, null, message, yesText, noText, new DialogButtonCallbacks() {

                // Deletes the file only if it exists. The vault record with that path is marked
                // deleted either way, even when the file was missing or the delete failed.
                private static final Unit deleteFileAndRecord(File file, VideoPlayerActivity videoPlayerActivity) {
                    Intrinsics.checkNotNullParameter(file, "$file");
                    Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                    if (file.exists()) {
                        file.delete();
                    }
                    VaultDatabase vaultDatabase = videoPlayerActivity.vaultDatabase;
                    if (vaultDatabase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vaultDatabase");
                        throw null;
                    }
                    MediaDao mediaDao = vaultDatabase.vaultDao();
                    String path = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "file.path");
                    mediaDao.markDeletedByDestPath(path);
                    return Unit.INSTANCE;
                }

                // Runs on the main thread once the deletion has finished without error.
                private static void onDeleted(VideoPlayerActivity videoPlayerActivity, Unit unit) {
                    Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                    videoPlayerActivity.finish();
                }

                @Override
                public void onNegative(DialogInterface dialogFragment) {
                    Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
                    dialogFragment.dismiss();
                }

                @Override
                public void onPositive(DialogInterface dialogFragment) {
                    Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
                    dialogFragment.dismiss();
                    VideoPlayerActivity activity = VideoPlayerActivity.this;
                    // The file and database work runs on the io scheduler, and the result is
                    // handled on the main thread. An error only prints its stack trace, and the
                    // activity stays open.
                    activity.addDisposable(Observable.fromCallable(() -> deleteFileAndRecord(file, activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe((Consumer<Unit>) unit -> onDeleted(activity, unit), (Consumer<Throwable>) Throwable::printStackTrace, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                }
            }, 1, null);
        } else if (itemId == R.id.action_rotate) {
            // Toggles between the two: portrait (1) requests SCREEN_ORIENTATION_LANDSCAPE (0), and
            // any other orientation requests SCREEN_ORIENTATION_PORTRAIT (1).
            setRequestedOrientation(getResources().getConfiguration().orientation == 1 ? 0 : 1);
        } else if (itemId == R.id.action_share) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType("video/*");
            // The read grant lets the receiving app open a content Uri it could not otherwise
            // access.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share Video..."));
        }
        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(tag, "onPause: ");
    }

    @Override
    public void onPictureInPictureModeChanged(boolean inPictureInPicture, Configuration configuration) {
        Log.d(this.tag, Intrinsics.stringPlus("onPictureInPictureModeChanged: ", Boolean.valueOf(inPictureInPicture)));
        super.onPictureInPictureModeChanged(inPictureInPicture, configuration);
        // Entering picture-in-picture fades the overlay. Leaving it does not restore the overlay
        // here.
        if (inPictureInPicture) {
            fadeControls(true);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d(tag, "onRestart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewGroup.LayoutParams layoutParams = getBinding().thumbImage.getLayoutParams();
        // Gets the system status-bar height through its resource name, using 0 if the resource is
        // not found.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
        TypedArray obtainStyledAttributes = getTheme().obtainStyledAttributes(new int[]{landatro.device.manager.pro.R.attr.actionBarSize});
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "theme.obtainStyledAttrib\u2026Of(R.attr.actionBarSize))");
        float actionBarSize = obtainStyledAttributes.getDimension(0, 0.0f);
        obtainStyledAttributes.recycle();
        // The thumbnail covers the status bar plus the action bar. For example, 63 px plus 147 px
        // gives 210 px.
        layoutParams.height = dimensionPixelSize + ((int) actionBarSize);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The action bar, status bar and navigation bar are made transparent, and the player
            // container is painted black behind them.
            supportActionBar.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(0);
        }
        Window navigationWindow = getWindow();
        if (navigationWindow != null) {
            navigationWindow.setNavigationBarColor(0);
        }
        getBinding().playerContainer.setBackground(new ColorDrawable(Color.BLACK));
    }

    @Override
    public void onStart() {
        super.onStart();
        MediaSessionCompat mediaSessionCompat = mediaSession;
        if (mediaSessionCompat != null) {
            // The session is active only while the activity is started. It is switched off again
            // in onStop.
            mediaSessionCompat.setActive(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaSessionCompat mediaSessionCompat = mediaSession;
        if (mediaSessionCompat != null) {
            mediaSessionCompat.setActive(false);
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Stops the player before releasing it and the session, then sets player to null so later
     * calls skip the player work.
     */
    public final void releasePlayer() {
        BasePlayer basePlayer = player;
        if (basePlayer != null) {
            basePlayer.stop();
        }
        MediaSessionCompat mediaSessionCompat = mediaSession;
        if (mediaSessionCompat != null) {
            mediaSessionCompat.release();
        }
        SimpleExoPlayer simpleExoPlayer = player;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }
        player = null;
    }

    public VideoPlayerActivity() {
        // The picture-in-picture flag is wrapped lazily, but the result is not kept
        LazyKt.lazy((Function0) new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                Boolean bool;
                Intent intent = VideoPlayerActivity.this.getIntent();
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras == null) {
                        bool = null;
                    } else {
                        bool = Boolean.valueOf(extras.getBoolean(VideoPlayerActivity.ARG_SHOW_PIP, true));
                    }
                    if (bool != null) {
                        return bool;
                    }
                }
                return Boolean.TRUE;
            }
        });
        // The tag includes this.toString(), so each instance logs under its own tag.
        this.tag = Intrinsics.stringPlus("VideoPlayerActivity ", this);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Bits 4 and 8 of defaults reset showDeleteButton to false and showPip to true. For
         * example, a mask of 12 applies both resets, and 0 keeps the passed values.
         */
        public static void start$default(Companion companion, Context context, Uri uri, boolean showDeleteButton, boolean showPip, Float videoWidth, Float videoHeight, int defaults) {
            if ((defaults & 4) != 0) {
                showDeleteButton = false;
            }
            if ((defaults & 8) != 0) {
                showPip = true;
            }
            int widthFlag = defaults & 16;
            if ((defaults & 32) != 0) {
                videoHeight = null;
            }
            Log.d("VideoPlayerActivity", "start: ");
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.setData(uri);
            intent.putExtra(VideoPlayerActivity.ARG_SHOW_DELETE_BUTTON, showDeleteButton);
            intent.putExtra(VideoPlayerActivity.ARG_SHOW_PIP, showPip);
            intent.putExtra("arg_video_width", (Serializable) null);
            intent.putExtra("arg_video_height", (Serializable) null);
            // A null context builds the intent but starts nothing.
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Starts at 0x0. onConfigurationChanged reads it.
     */
    public Point videoSize = new Point(0, 0);

    /**
     * The key written by start$default and read by the showDeleteButton lazy.
     */
    private static final String ARG_SHOW_DELETE_BUTTON = "ARG_SHOW_DELETE_BUTTON";

    /**
     * The key written by start$default and read by the lazy in the constructor.
     */
    static final String ARG_SHOW_PIP = "ARG_SHOW_PIP";
}
