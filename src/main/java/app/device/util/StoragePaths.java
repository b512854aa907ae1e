/*
 * Holds absolute storage paths and fixed key strings as static fields, all assigned once in the
 * static initializer when the class is first loaded. Each path is the device's external storage
 * directory followed by a fixed suffix, so loading the class requires the Android Environment API.
 * joinPaths appends a subfolder name to one of these paths.
 */
package app.device.util;

import android.os.Environment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StoragePaths {
  public static final StoragePaths instance;
  /**
   * The path fields are final and computed once at class load, so they keep the storage root seen
   * at that moment.
   */
  public static final String appRootPath;
  public static final String contactsPath;
  public static final String whatsappMediaPath;
  public static final String whatsappAndroidMediaPath;
  public static final String facebookDcimPath;
  public static final String facebookMessengerMediaPath;
  public static final String facebookPicturesPath;
  /**
   * The key strings below are not final, so any code can reassign them after the initializer sets
   * them.
   */
  public static String defaultContactsBackupName;
  public static String fromKey;
  public static String typeKey;
  public static String isReviewAppKey;
  public static String vcfFileKey;
  public static String vcfFileNameKey;
  public static String contactsPrefix;
  public static String appFolderTitleKey;
  public static String jsonValueKey;
  public static String isReloadAppKey;
  public static String phoneContactKey;
  public static String simContactKey;
  public static String showTitleKey;
  public static String fromDateStrKey;
  public static String toDateStrKey;
  public static String fileCompareThenKey;
  public static String fileSizeKey;
  public static String fileSizeMaxKey;
  public static String fileSizeTypeKey;
  public static String fileTypeKey;
  public static String fileKeywordKey;
  public static String documentInsideSearchKey;
  public static String positionKey;
  public static String pathKey;

  static {
    instance = null;
    Intrinsics.stringPlus(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), "");
    // appRootPath already ends in a slash, and contactsPath is built from it rather than from the
    // storage root.
    appRootPath = Intrinsics.stringPlus(Environment.getExternalStorageDirectory().toString(), "/DataVault/");
    contactsPath = Intrinsics.stringPlus(appRootPath , "/Contacts");
    Intrinsics.stringPlus(Environment.getExternalStorageDirectory().toString(), "/DataVault/CallLogs");
    // Two WhatsApp media roots, one at the storage root and one under Android/media; both end in a
    // slash.
    whatsappMediaPath = Intrinsics.stringPlus(Environment.getExternalStorageDirectory().toString(), "/WhatsApp/Media/");
    whatsappAndroidMediaPath = Intrinsics.stringPlus(Environment.getExternalStorageDirectory().toString(), "/Android/media/com.whatsapp/WhatsApp/Media/");
    ArrayList<String> screenshotPaths = new ArrayList<>();
    screenshotPaths.add(Intrinsics.stringPlus(Environment.getExternalStorageDirectory().toString(), "/DCIM/Screenshots"));
    screenshotPaths.add(Intrinsics.stringPlus(Environment.getExternalStorageDirectory().toString(), "/Pictures/Screenshots"));
    facebookDcimPath = Intrinsics.stringPlus(Environment.getExternalStorageDirectory().toString(), "/DCIM/Facebook/");
    // Unlike the other two Facebook paths, this one has no trailing slash.
    facebookMessengerMediaPath = Intrinsics.stringPlus(Environment.getExternalStorageDirectory().toString(), "/Android/media/com.facebook.orca");
    facebookPicturesPath = Intrinsics.stringPlus(Environment.getExternalStorageDirectory().toString(), "/Pictures/Facebook/");
    defaultContactsBackupName = "default_contacts_backup";
    fromKey = "from";
    typeKey = "type";
    isReviewAppKey = "is_review_app";
    vcfFileKey = "vcf_file";
    vcfFileNameKey = "vcf_file_NAME";
    contactsPrefix = "contacts_";
    appFolderTitleKey = "app_folder_title";
    jsonValueKey = "json_value";
    isReloadAppKey = "is_reload_app";
    phoneContactKey = "phone_contact";
    simContactKey = "sim_contact";
    showTitleKey = "show_title";
    fromDateStrKey = "fromDateStr";
    toDateStrKey = "toDateStr";
    fileCompareThenKey = "fileCompareThen";
    fileSizeKey = "fileSize";
    fileSizeMaxKey = "fileSizeMax";
    fileSizeTypeKey = "fileSizeType";
    fileTypeKey = "fileType";
    fileKeywordKey = "fileKeyword";
    documentInsideSearchKey = "document_inside_search";
    positionKey = "position";
    pathKey = "path";

  }

  /**
   * Plain concatenation with no separator added, so the first argument must end in a slash. For
   * example, joinPaths(whatsappMediaPath, "WhatsApp Images") yields the storage root plus
   * /WhatsApp/Media/WhatsApp Images. Null arguments are rejected by the checks.
   */
  public static final String joinPaths(String whatsappDirePath, String subFolderName) {
      Intrinsics.checkNotNullParameter(whatsappDirePath, "whatsappDirePath");
      Intrinsics.checkNotNullParameter(subFolderName, "subFolderName");
      return Intrinsics.stringPlus(whatsappDirePath, subFolderName);
  }
}
