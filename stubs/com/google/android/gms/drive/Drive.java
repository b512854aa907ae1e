// Stand-in for play-services-drive's Drive (scopes; requestSync answers "not connected" as the API is shut down), written from the app's calls.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

public final class Drive {
    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");
    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");
    public static final DriveApi DriveApi = client -> PendingResults.immediatePendingResult(
            new Status(CommonStatusCodes.API_NOT_CONNECTED, "Drive Android API is not available"));

    private Drive() {
    }
}
