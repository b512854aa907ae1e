package landatro.device.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Shared click handler whose index picks the target: 0 is the import screen, 1 is contact export.
 * host must be an ImportExportActivity.
 */
public final class ImportExportClickListener implements View.OnClickListener
{
    public final int index;
    public final Object host;
    
    public ImportExportClickListener(final int index, final Object host) {
        this.index = index;
        this.host = host;
    }
    
    @Override
    public final void onClick(final View view) {
        final int index = this.index;
        if (index != 0) {
            if (index != 1) {
                throw null;
            }
            final Context host = (ImportExportActivity)this.host;
            host.startActivity(new Intent(host, ExportContactsActivity.class));
        }
        else {
            ImportParentActivity.start((ImportExportActivity)this.host);
        }
    }
}
