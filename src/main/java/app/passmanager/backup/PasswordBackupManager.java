/*
 * Builds a JSON snapshot of the password database and writes it, encrypted, into a document tree
 * chosen by the user. buildBackupJson collects passwords, usernames, URLs and labels from the DAOs
 * resolved in the constructor. saveBackup writes a given JSON string to a private file and
 * encrypts that file into a new timestamped document under the directory stored in preferences. It
 * deletes the private file in a finally block. Either DAO may be null, and its sections then come
 * out as empty arrays.
 */
package app.passmanager.backup;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import landatro.device.manager.passmanager.db.PasswordManagerDatabase;
import landatro.device.manager.utils.CryptoException;

import app.crypto.FileCipher;
import app.database.dao.CredentialDao;
import app.database.dao.LabelDao;
import app.data.entity.AccountEntity;
import app.data.entity.LinkEntity;
import app.data.entity.NoteEntity;
import app.data.entity.PasswordEntity;
import app.util.AppPreferences;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.coroutines.Continuation;

public final class PasswordBackupManager {
   public final FileCipher encryptionHelper;
   public final Context appContext;
   public final BackupCallback callback;
   public final AppPreferences prefs;
   /**
    * Null when getInstance returns null; both DAOs are then null too, and every exported array is
    * empty.
    */
   public PasswordManagerDatabase database;
   public CredentialDao passwordDao;
   public LabelDao labelDao;

   /**
    * Resolves the database and both DAOs once; the methods below read these fields and never
    * resolve them again.
    */
   public PasswordBackupManager(FileCipher encryptionHelper, Context appContext, BackupCallback callback, AppPreferences prefs) {
      this.encryptionHelper = encryptionHelper;
      this.appContext = appContext;
      this.callback = callback;
      this.prefs = prefs;
      this.database = PasswordManagerDatabase.getInstance(this.appContext);
      PasswordManagerDatabase currentDatabase = this.database;
      CredentialDao credentialDao;
      if (currentDatabase == null) {
         credentialDao = null;
      } else {
         credentialDao = currentDatabase.credentialDao();
      }

      this.passwordDao = credentialDao;
      currentDatabase = this.database;
      LabelDao labels;
      if (currentDatabase == null) {
         labels = null;
      } else {
         labels = currentDatabase.labelDao();
      }

      this.labelDao = labels;
   }

   /**
    * Returns the document's Uri as a String, or null when preferences hold no backup directory.
    * Checked IO and crypto failures propagate unchanged once the private file has been removed.
    */
   public static final Object saveBackup(PasswordBackupManager manager, String backupJsonContent, Continuation continuation) throws CryptoException, IOException {
      try {
         // The plain JSON goes to one fixed file in the files dir. It is the input for encryption
         // and is deleted once the run ends.
         String saveJsonFilePath = manager.appContext.getFilesDir().getAbsolutePath() + "/backup_data.json";
         Uri saveJsonFilePathUri = Uri.fromFile(new File(saveJsonFilePath));

         // A null stream skips the write, and the steps below still run.
         OutputStream outputStream = manager.appContext.getContentResolver().openOutputStream(saveJsonFilePathUri);
         if (outputStream != null) {
            // Closes the writer and then the stream, passing on the first failure
            try {
               OutputStreamWriter writer = new OutputStreamWriter(outputStream);
               try {
                  writer.write(backupJsonContent);
               } catch (Throwable writeError) {
                  try {
                     throw writeError;
                  } finally {
                     kotlin.io.CloseableKt.closeFinally(writer, writeError);
                  }
               }

               // Normal path: closing the writer flushes its buffered characters into the stream
               // before the stream itself is closed below.
               kotlin.io.CloseableKt.closeFinally(writer, null);
            } catch (Throwable streamError) {
               try {
                  throw streamError;
               } finally {
                  kotlin.io.CloseableKt.closeFinally(outputStream, streamError);
               }
            }

            kotlin.io.CloseableKt.closeFinally(outputStream, null);
         }

         // The millisecond timestamp gives each run its own name, so the findFile lookup below
         // usually misses and a new document is created.
         String backupFileName = "acme_backup_" + System.currentTimeMillis() + ".acme";
         String backupDir = manager.prefs.getBackupDir();
         Uri backupDirUri;
         // An empty or missing preference leaves the Uri null, which skips the whole export, so
         // the method returns null.
         if (TextUtils.isEmpty(backupDir)) {
            backupDirUri = null;
         } else {
            backupDirUri = Uri.parse(backupDir);
         }

         Object result = null;
         if (backupDirUri != null) {
            // Treats the stored string as a document-tree Uri; a null tree leaves backupFile null.
            DocumentFile rootDir = DocumentFile.fromTreeUri(manager.appContext, backupDirUri);
            DocumentFile backupFile;
            if (rootDir == null) {
               backupFile = null;
            } else {
               backupFile = rootDir.findFile(backupFileName);
            }

            if (backupFile == null) {
               DocumentFile newRootDir = DocumentFile.fromTreeUri(manager.appContext, backupDirUri);
               if (newRootDir == null) {
                  backupFile = null;
               } else {
                  backupFile = newRootDir.createFile("*/*", backupFileName);
               }
            }

            // Passes the private JSON file's Uri and the document's Uri to the cipher; when no
            // document could be found or made, nothing is encrypted.
            if (backupFile != null) {
               Uri backupFileUri = backupFile.getUri();
               if (backupFileUri != null) {
                  FileCipher encryptionHelper = manager.encryptionHelper;
                  encryptionHelper.encryptFile(saveJsonFilePathUri, backupFileUri);
               }
            }

            if (backupFile != null) {
               result = backupFile.getUri();
            }

            result = String.valueOf(result);
         }

         return result;
      } catch (Throwable error) {
         // Rethrows the original throwable as it is, checked or not.
         throw sneakyThrow(error);
      } finally {
         // Runs on success and on failure, so the plain JSON does not stay in app storage; the
         // name matches the path built above.
         new File(manager.appContext.getFilesDir(), "backup_data.json").delete();
      }
   }

   /**
    * Returns a JSONObject, typed as Object, holding four arrays, one per DAO query, each element
    * built by the entity's own toJson. Example: two passwords and no labels give a passwords array
    * of length 2 and a labels array of length 0.
    */
   public final Object buildBackupJson() {
      try {
         JSONObject backupJson = new JSONObject();
         JSONArray passwordsJsonArray = new JSONArray();
         JSONArray labelsJsonArray = new JSONArray();
         JSONArray usernameJsonArray = new JSONArray();
         JSONArray urlJsonArray = new JSONArray();
         CredentialDao dao = this.passwordDao;
         if (dao != null) {
            Iterable passwords = dao.getAllPasswords();
            if (passwords != null) {
               int index = 0;
               for (Object item : passwords) {
                  // The index feeds only the guard below: after Integer.MAX_VALUE items it wraps
                  // negative, and throwIndexOverflow raises an ArithmeticException.
                  int nextIndex = index + 1;
                  // index overflow guard
                  if (index < 0) {
                     kotlin.collections.CollectionsKt.throwIndexOverflow();
                     // Never reached, because the call above always throws; it marks the branch as
                     // ending.
                     throw null;
                  }
                  // Each item is cast to PasswordEntity; an item of another type raises
                  // ClassCastException, which is rethrown unchanged.
                  passwordsJsonArray.put(((PasswordEntity) item).toJson());
                  index = nextIndex;
               }
            }
         }

         dao = this.passwordDao;
         if (dao != null) {
            Iterable usernames = dao.getAllUsernames();
            if (usernames != null) {
               int index = 0;
               for (Object item : usernames) {
                  int nextIndex = index + 1;
                  if (index < 0) {
                     kotlin.collections.CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  usernameJsonArray.put(((AccountEntity) item).toJson());
                  index = nextIndex;
               }
            }
         }

         dao = this.passwordDao;
         if (dao != null) {
            Iterable urls = dao.getAllUrls();
            if (urls != null) {
               int index = 0;
               for (Object item : urls) {
                  int nextIndex = index + 1;
                  if (index < 0) {
                     kotlin.collections.CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  urlJsonArray.put(((LinkEntity) item).toJson());
                  index = nextIndex;
               }
            }
         }

         // Labels come from the separate label DAO and are cast to NoteEntity.
         LabelDao labels = this.labelDao;
         if (labels != null) {
            Iterable allLabels = labels.getAllLabels();
            if (allLabels != null) {
               int index = 0;
               for (Object item : allLabels) {
                  int nextIndex = index + 1;
                  if (index < 0) {
                     kotlin.collections.CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  labelsJsonArray.put(((NoteEntity) item).toJson());
                  index = nextIndex;
               }
            }
         }

         // The keys are written only after every query succeeds, so a failure leaves no partial
         // object; a null DAO or null result still yields an empty array.
         backupJson.put("labels", labelsJsonArray);
         backupJson.put("passwords", passwordsJsonArray);
         backupJson.put("usernames", usernameJsonArray);
         backupJson.put("urls", urlJsonArray);
         return backupJson;
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable leaves the method as it is;
      // the RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }

   public interface BackupCallback {
      void onBackupSaved(String value);

      void onBackupStarted();

      void onBackupFailed();

      void onBackupLocationChosen(String value);
   }
}
