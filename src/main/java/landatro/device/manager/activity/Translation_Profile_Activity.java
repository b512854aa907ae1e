/*
 * Translator profile form with name, country, optional Twitter username and a photo. An instance
 * initializer prepares a timestamped JPEG file under a Landatro directory on external storage, to
 * serve as a camera capture target. onActivityResult handles two cases: an image picked from
 * content (request code 30) and a capture into that file (request code 29). Each case records
 * imagePath and shows an 80 by 80 thumbnail. onCreate looks up the views, wires the shared click
 * listener and prefills the text fields from saved preferences.
 */
package landatro.device.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import landatro.device.manager.pro.R;

import app.async.tasks.TranslationProfileActivityBase;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.file.share.FileUtils;
import app.util.FileHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public class Translation_Profile_Activity extends TranslationProfileActivityBase implements View.OnClickListener {
    /**
     * Set once per instance by the initializer. It is null when the directory cannot be created or
     * when building the path throws.
     */
    public final File photoFile;
    public TextView titleView;
    public RelativeLayout submitLayout;
    public RelativeLayout cancelLayout;
    public EditText nameEdit;
    public EditText countryEdit;
    public EditText twitterEdit;
    public ImageView profileImage;
    public ImageButton backButton;
    public RelativeLayout photoLayout;
    public RelativeLayout photoContainer;
    public String imagePath;
    {
        FileHelper fileHelper = FileHelper.instance;

        File file = null;

        // Timestamped target file for a camera capture
        try {
            File directory = new File(Environment.getExternalStorageDirectory(), "Landatro");

            // The directory is reused if present and created otherwise. When creation fails, file
            // stays null.
            if (!directory.exists() && !directory.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
            } else {

                // The pattern gives year, month and day, then an underscore, then hours, minutes
                // and seconds. Names are unique only to the second, so two captures within one
                // second share the same file name.
                String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

                file = new File(directory.getPath() + File.separator + "IMG_" + format + ".jpg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.photoFile = file;
        // imagePath stays empty until a picked or captured photo is processed in onActivityResult.
        imagePath = "";
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.backImgBtn) {

            if (id != R.id.cancelRel) {
                // Name and country are required after trimming, but Twitter may be empty. When
                // submit is tapped with a required field empty, the else-if below does not match
                // either, so nothing happens and no message is shown.
                if (id == R.id.submitRel && !nameEdit.getText().toString().trim().isEmpty()
                        && !countryEdit.getText().toString().trim().isEmpty()) {
                    if (DeviceUtils.INSTANCE.isNetworkConnected(getActivityContext())) {
                        // Keys are name, country, twitter_username and hardware. The text values
                        // are trimmed the same way as in the check above.
                        ArrayMap arrayMap = new ArrayMap();
                        arrayMap.put("name", nameEdit.getText().toString().trim());
                        arrayMap.put("country", countryEdit.getText().toString().trim());
                        arrayMap.put("twitter_username", twitterEdit.getText().toString().trim());
                        arrayMap.put("hardware", DeviceUtils.INSTANCE.getDeviceToken(getActivityContext()));

                    }
                } else if (id == R.id.photoRel) {
                    // The photo area opens the image picker, whose answer onActivityResult takes
                    // under request code 30.
                    Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                    pick.setType("image/*");
                    startActivityForResult(pick, 30);
                }
            } else {
                // Cancel finishes the screen without saving, while the back button goes through
                // onBackPressed.
                finish();
            }
        } else {
            onBackPressed();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.translation_profile_activity);
        this.titleView = (TextView) findViewById(R.id.titleTxt);
        this.titleView.setText(getString(R.string.translation_help));
        this.submitLayout = (RelativeLayout) findViewById(R.id.submitRel);
        this.submitLayout.setOnClickListener(this);
        this.cancelLayout = (RelativeLayout) findViewById(R.id.cancelRel);
        this.cancelLayout.setOnClickListener(this);
        this.twitterEdit = (EditText) findViewById(R.id.twitterHashTagEdt);
        this.countryEdit = (EditText) findViewById(R.id.yourCountryEdt);
        this.nameEdit = (EditText) findViewById(R.id.yourNameEdt);
        this.profileImage = (ImageView) findViewById(R.id.profileImg);
        this.photoLayout = (RelativeLayout) findViewById(R.id.photoRel);
        this.photoLayout.setOnClickListener(this);
        this.photoContainer = (RelativeLayout) findViewById(R.id.photoContainerRel);
        this.backButton = (ImageButton) findViewById(R.id.backImgBtn);
        this.backButton.setOnClickListener(this);

        // Each saved value is copied in only when it is non-empty, so an empty preference leaves
        // the field as the layout defines it.
        if (!prefs.getTranslatorName().isEmpty()) {
            nameEdit.setText(prefs.getTranslatorName());
        }
        if (!prefs.getTranslatorCountry().isEmpty()) {
            countryEdit.setText(prefs.getTranslatorCountry());
        }
        if (!prefs.getTranslatorTwitter().isEmpty()) {
            twitterEdit.setText(prefs.getTranslatorTwitter());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        StoragePaths storagePaths = StoragePaths.instance;
        // The same value is used for thumbnail width and height, giving an 80 by 80 thumbnail.
        Integer thumbnailSize = 80;
        if (requestCode == 30) {
            if (resultCode == RESULT_OK) {
                try {
                    // The picked URI is resolved to a file path. If the intent has no data or the
                    // resolution throws, the exception is caught and the photo views stay
                    // unchanged.
                    this.imagePath = FileUtils.getPathFromUri(this, intent.getData());
                    this.photoContainer.setVisibility(View.VISIBLE);
                    DeviceUtils.INSTANCE.loadThumbnail(getActivityContext(), new File(this.imagePath), thumbnailSize, thumbnailSize, this.profileImage);
                } catch (Exception e) {
                    Intrinsics.checkNotNullParameter(e, "e");

                }
                // Both picker outcomes return here, so a request code 30 result never reaches the
                // camera branch below.
                return;
            } else {
                return;
            }
        }
        try {
            // A capture counts only when the result is RESULT_OK and the target file actually
            // exists on disk.
            if (requestCode == 29 && resultCode == RESULT_OK && this.photoFile.exists()) {
                this.photoContainer.setVisibility(View.VISIBLE);
                String path = this.photoFile.getPath();
                // The captured image is resized and saved by FileUtils. The returned path replaces
                // imagePath, and the thumbnail is loaded from that resized file.
                this.imagePath = new FileUtils().resizeAndSaveImage(this, path);
                DeviceUtils.INSTANCE.loadThumbnail(getActivityContext(), new File(this.imagePath), thumbnailSize, thumbnailSize, this.profileImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These base hooks are left empty because this screen does all its setup in onCreate.
     */
    @Override
    public void bindViews() {}

    @Override
    public void initDependencies() {}

    @Override
    public void setupListeners() {}

    @Override
    public void loadData() {}

    @Override
    public void setupViewModel() {}
}
