// Stand-in for play-services-drive's DriveApi (the Drive Android API is shut down), written from the app's calls.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface DriveApi {
    PendingResult<Status> requestSync(GoogleApiClient client);
}
