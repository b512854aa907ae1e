package landatro.device.manager.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.common.core.ViewIds;
import app.common.core.guide.HelpGuide;
import app.common.core.tooltip.TooltipHelper;
import app.common.core.ui.BaseActivity;

import landatro.device.manager.pro.R;

import java.util.HashMap;

/**
 * Screen with two cards that lead to contact import and contact export, plus a help tip in the
 * options menu.
 */
public final class ImportExportActivity extends BaseActivity
{
    public HashMap _$_findViewCache;
    
    /**
     * Each id is looked up once and cached. A null lookup is stored, but it still reads as a miss,
     * so that id is searched again next time.
     */
    public View _$_findCachedViewById(final int key) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View value;
        if ((value = (View) this._$_findViewCache.get((Object)key)) == null) {
            value = this.findViewById(key);
            this._$_findViewCache.put((Object)key, (Object)value);
        }
        return value;
    }
    
    @Override
    public void setupObservers() {
    }
    
    @Override
    public void loadData() {
    }
    
    /**
     * Index 0 opens the import screen and index 1 opens export; see ImportExportClickListener.
     */
    @Override
    public void setupClickListeners() {
        ((CardView) this._$_findCachedViewById(ViewIds.cardImport)).setOnClickListener((View.OnClickListener)new ImportExportClickListener(0, this));
        ((CardView) this._$_findCachedViewById(ViewIds.cardExport)).setOnClickListener((View.OnClickListener)new ImportExportClickListener(1, this));
    }
    
    @Override
    public void setupViews() {
        BaseActivity.setToolbar$default(this, this.getString(R.string.import_export_contact), null, new BaseActivity.ToolbarListener() {
            @Override
            public void onBackClick() {
                ImportExportActivity.this.onBackPressed();
            }
        }, 2, null);
    }
    
    @Override
    public void showHelp() {
        new HelpGuide(this).show(this, "Import Export Contact");
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_import_export);
        // initialize() runs after setContentView because the setup hooks look up views.
        this.initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tip is anchored to the menu item's view. The event is passed to the superclass in
        // either case.
        if (item.getItemId() == R.id.action_help) {
            TooltipHelper helper = TooltipHelper.INSTANCE;
            String string = getString(R.string.backup_restore_contact_tip);
            View view = findViewById(item.getItemId());
            helper.showTip(this, string, view);
        }
        return super.onOptionsItemSelected(item);
    }
}
