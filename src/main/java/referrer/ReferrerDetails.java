/*
 * Wraps a Bundle and reads the install referrer string from its "install_referrer" key.
 */
package referrer;

import android.os.Bundle;

public class ReferrerDetails {

    public final Bundle bundle;

    public String getInstallReferrer(){
        return bundle.getString("install_referrer");
    }

    public ReferrerDetails(Bundle bundle){
        this.bundle =bundle;
    }
}
