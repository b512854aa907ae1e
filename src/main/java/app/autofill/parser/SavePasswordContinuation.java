/*
 * Records the credentials a user typed into another app as a coroutine body. invoke and create
 * each copy the captured fields into a fresh instance, and invoke then runs invokeSuspend at once.
 * invokeSuspend first reads the app's package metadata and label through PackageManager. It then
 * decodes the JSON form strings until one yields data, picks a username and password from keyed
 * fields, and writes the app icon as a PNG under files/images. Finally it compares the pair with
 * the rows stored for the package and inserts a password row plus an account row only when no
 * match exists.
 */
package app.autofill.parser;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.service.autofill.AutofillService;

import landatro.device.manager.application.AppController;
import landatro.device.manager.passmanager.autofill.MyAutofillService;

import app.util.AppUtils;
import app.files.model.AppInfo;
import app.autofill.node.ViewNodeSnapshot;
import app.database.dao.CredentialDao;
import app.database.dao.LabelDao;
import app.data.entity.AccountEntity;
import app.autofill.entity.LabelEntity;
import app.data.entity.PasswordEntity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import lib.autofill.framework.form.client.model.ClientFormData;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Executes save password
 */
@DebugMetadata(c = "landatro.device.manager.passmanager.autofill.MyAutofillService$savePassword$1", f = "MyAutofillService.kt", l = {}, m = "invokeSuspend")
public final class SavePasswordContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    // Supplies the PackageManager, the files directory and the dao and fieldsCache DAOs; when it
    // is null, the app metadata lookup is skipped.
    public final MyAutofillService service;

    public final String packageName;

    // Each string is decoded as ClientFormData, and only the first one that decodes to a non-null
    // value supplies the credentials.
    public final Set<String> clientFormData;

    public final AutofillFields autofillFields;


    // Called with (scope, continuation); the scope is not used, and the body runs on a new
    // instance bound to the given continuation, started with Unit.
    @Override
    public Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        return new SavePasswordContinuation(service, packageName, clientFormData,autofillFields,continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure, so the body runs only on a
        // successful start.
        ResultKt.throwOnFailure(result);
        // Stays null when the service is null or either PackageManager lookup throws; the code
        // below then uses a millisecond timestamp for the icon file name and "App Name" for the
        // title.
        AppInfo appListModel = null;
        MyAutofillService myAutofillService = service;
        String packageId = packageName;
        Intrinsics.checkNotNullParameter(packageId, "packageName");
        if (myAutofillService != null) {
            try {
                // Flags 0 ask only for basic PackageInfo; an uninstalled package throws
                // NameNotFoundException, which is caught and logged below.
                PackageInfo packageInfo = myAutofillService.getPackageManager().getPackageInfo(packageId, 0);
                AppInfo appInfo = new AppInfo();
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "info.applicationInfo");
                appInfo.isSystemApp = AppController.isSystemApp(applicationInfo);
                appInfo.versionName = packageInfo.versionName;
                // The int versionCode is stored as decimal text.
                appInfo.versionCode = Integer.toString(packageInfo.versionCode);
                appInfo.lastUpdateTime = packageInfo.lastUpdateTime;
                appInfo.installDate = packageInfo.firstInstallTime;
                appInfo.filePath = packageInfo.applicationInfo.sourceDir;

                // This is a second PackageManager query, and it can also throw
                // NameNotFoundException. Fields set before the throw are discarded with
                // appInfo.
                CharSequence loadLabel = myAutofillService.getPackageManager().getApplicationLabel(myAutofillService.getPackageManager().getApplicationInfo(packageId, PackageManager.GET_META_DATA));
                appInfo.appName = loadLabel.toString();
                appInfo.packageName = packageId;
                // Assigned only after every field is set, so a partly filled AppInfo never reaches
                // the code below.
                appListModel = appInfo;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        MyAutofillService autofillService = service;
        Set<String> clientFormDataStringSet = clientFormData;
        AutofillFields autofillFields = this.autofillFields;
        if (autofillService == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(clientFormDataStringSet, "clientFormDataStringSet");
        Intrinsics.checkNotNullParameter(autofillFields, "autofillFields");
        // Only fields marked with @Expose are read from the JSON; pretty printing affects output
        // only.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create();
        Type itemListType = new ItemListTypeToken().getType();
        Iterator<String> it = clientFormDataStringSet.iterator();
        Pair<String,String> usernamePasswordPair = null;
        // Take the credentials from the first form data entry that parses
        while (true) {
            if (!it.hasNext()){
                break;
            }
            // Gson returns null for empty input, and such entries are skipped; malformed JSON
            // throws out of the coroutine.
            ClientFormData clientFormData = gson.fromJson(it.next(),itemListType);
            if (clientFormData == null)
                continue;

            // Username keys are tried in the order "username", "email", "user", and only the first
            // key present is read, so a present key with a null snapshot yields "" even if a later
            // key holds text.
            String username = null;
            if (clientFormData.fields.containsKey("username")) {
                ViewNodeSnapshot unameSnapshot = clientFormData.fields.get("username");

                if (unameSnapshot != null) {
                    username = unameSnapshot.autofillText;
                }
            } else {
                if (clientFormData.fields.containsKey("email")) {
                    ViewNodeSnapshot unameSnapshot = clientFormData.fields.get("email");

                    if (unameSnapshot != null) {
                        username = unameSnapshot.autofillText;
                    }
                } else {
                    if (clientFormData.fields.containsKey("user")) {
                        ViewNodeSnapshot unameSnapshot = clientFormData.fields.get("user");

                        if (unameSnapshot != null) {
                            username = unameSnapshot.autofillText;
                        }
                    }
                }
            }
            if (username == null) {
                username = "";
            }
            // The password uses the same scheme with "password", then "pass", then "keyword".
            String password = null;
            if (clientFormData.fields.containsKey("password")) {
                ViewNodeSnapshot passwordSnapshot = clientFormData.fields.get("password");

                if (passwordSnapshot != null) {
                    password = passwordSnapshot.autofillText;
                }
            } else {
                if (clientFormData.fields.containsKey("pass")) {
                    ViewNodeSnapshot passwordSnapshot = clientFormData.fields.get("pass");

                    if (passwordSnapshot != null) {
                        password = passwordSnapshot.autofillText;
                    }
                } else {
                    if (clientFormData.fields.containsKey("keyword")) {
                        ViewNodeSnapshot passwordSnapshot = clientFormData.fields.get("keyword");

                        if (passwordSnapshot != null) {
                            password = passwordSnapshot.autofillText;
                        }
                    }
                }
            }
            if (password == null) {
                password = "";
            }

            // The loop stops at the first decoded entry, even when none of its keys matched and
            // both values are "".
            usernamePasswordPair = new Pair<> (username ,  password);
            break;

        }
        if (usernamePasswordPair == null) {
            // Placeholder pair used when the set is empty or every entry decoded to null.
            usernamePasswordPair = new Pair<>("App Username" ,  "App Password");
        }



        String username = usernamePasswordPair.getFirst();
        String password = usernamePasswordPair.getSecond();
        AutofillService storageService = service;
        // The app label when known, otherwise the current time in milliseconds as text.
        String name = (appListModel == null ? null : appListModel.appName)==null ? String.valueOf(System.currentTimeMillis()) : (appListModel == null ? null : appListModel.appName);

        if (storageService == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(name, "appname");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // getName keeps only the last path segment, so a label such as "A/B" gives "B.png" instead
        // of a nested path.
        String fileName = new File(Intrinsics.stringPlus(name, ".png")).getName();
        Bitmap appIcon = AppUtils.INSTANCE.getAppIcon(storageService, packageName);

        String imagesPath = Intrinsics.stringPlus(storageService.getFilesDir().getAbsolutePath(), "/images/");
        File file03 = new File(imagesPath);

        // The result of mkdirs is not checked; if the directory is missing, opening the stream
        // below throws, and that is caught and logged.
        if (!file03.exists()) {
            file03.mkdirs();
        }

        String dir = Intrinsics.stringPlus(storageService.getFilesDir().getAbsolutePath(), "/images/");
        file03 = new File(dir, fileName);
        // The file is created or truncated even when appIcon is null, which leaves an empty file
        // whose path is still stored.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file03)) {

            if (appIcon != null) {
                // PNG is lossless, so Bitmap ignores the quality value 90.
                appIcon.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            }
            fileOutputStream.flush();
            fileOutputStream.close();



        } catch (Exception e) {
            e.printStackTrace();
        }


        // The path is recorded whether or not the icon was written.
        String imageLocation =file03.getAbsolutePath();
        if (imageLocation == null) {
            imageLocation = "";
        }

        LabelDao noteDao = service.fieldsCache;
        LabelEntity labelEntity = noteDao == null ? null : noteDao.getLabel();

        // -1 marks that no label DAO or label was available.
        long labelId = labelEntity == null ? -1L : labelEntity.id;

        CredentialDao credentialDao = service.dao;
        List<PasswordEntity> passwords = credentialDao == null ? null : credentialDao.getPasswordsByPackage(packageName);
        boolean isexist = false;
        if (passwords!= null) {

            int index = 0;
            // Each stored entry has its accounts loaded before the check, and a duplicate needs
            // both the first account's username and the password to match exactly; rows saved here
            // carry one account each.
            for (PasswordEntity data : passwords) {


                PasswordEntity noteentity = passwords.get(index);
                CredentialDao credentialDao2 = service.dao;
                List accounts = credentialDao2 == null ? null : credentialDao2.getAccounts(data.id);
                if (accounts == null) {
                    accounts = EmptyList.INSTANCE;
                }
                noteentity.setAccounts(accounts);
                if(Intrinsics.areEqual(username, data.accounts.get(0).username) && Intrinsics.areEqual(password, data.password) ){
                    isexist = true;
                }
                index++;


            }

        }

        String title = "App Name";

        if(appListModel!=null && appListModel.appName!=null){
            title =appListModel.appName; }

        long currentTill = System.currentTimeMillis();
        // Id 0 lets the database assign the key when the row is inserted.
        PasswordEntity noteEntity = new PasswordEntity(0L,title,password,"",labelId,currentTill,imageLocation,"",packageName,1);

        // When a duplicate exists nothing is inserted, so saving the same pair again leaves the
        // database unchanged.
        if(!isexist){
            CredentialDao credentialDao3 = service.dao;
            List<Long> passwordid =  credentialDao3 == null? null: credentialDao3.insertPassword(noteEntity);
            Long id = 0L;
            // The first generated id becomes the account's link to the password row; it stays 0
            // when the DAO is missing or returns no id.
            if(passwordid!=null && passwordid.get(0)!= null)
                id = passwordid.get(0);

            AccountEntity accountEntity = new AccountEntity(0L, id, username,1);
            CredentialDao credentialDao4 = service.dao;
            if (credentialDao4 != null)
                credentialDao4.insertAccount(accountEntity);
        }
        return Unit.INSTANCE;
    }

    public SavePasswordContinuation(MyAutofillService service, String packageName, Set<String> clientFormData, AutofillFields autofillFields, Continuation<? super SavePasswordContinuation> continuation) {
        // Arity 2 matches the two arguments of invoke (scope, continuation).
        super(2, (Continuation) continuation);
        this.service = service;
        this.packageName = packageName;
        this.clientFormData = clientFormData;
        this.autofillFields = autofillFields;
    }



    // The value argument is not used; the captured fields are copied into a new instance bound to
    // completion.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SavePasswordContinuation(service, packageName, clientFormData,autofillFields,  (Continuation) completion);
    }
}
