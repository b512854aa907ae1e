/*
 * Base for the import-contacts activity. Its constructor registers a listener that calls inject
 * once the context is available. The injected flag limits injection to one run even if the
 * callback fires again.
 */
package app.importcontacts;

import landatro.device.manager.ui.import_local_contacts.ImportLocalContactsActivity;

import app.async.tasks.BaseActivity;

public abstract class ImportLocalContactsActivityBase extends BaseActivity
{

    public boolean injected = false;

    public ImportLocalContactsActivityBase()
    {
        super();

        addOnContextAvailableListener( new ImportContactsContextListener( this ) );
    }

    public void inject()
    {
        if( !injected )
        {
            injected = true;

            ImportLocalContactsComponent internal = (ImportLocalContactsComponent) generatedComponent();
            internal.injectActivity( (ImportLocalContactsActivity) this );
        }
    }

}
