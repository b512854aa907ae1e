/*
 * Shows the focus schedules stored in the Room database as a live list, with a button that opens
 * the schedule editor. onCreate inflates the view binding and then calls the inherited init().
 * loadData watches the focus_schedules table, and each list it emits goes through showSchedules
 * into one adapter. That adapter is built lazily and shared with setupListeners, which attaches it
 * to the list and sets up the toolbar. The binding is shared state: it is set in onCreate,
 * null-checked before each use, and released in onDestroy.
 */
package landatro.device.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.async.tasks.BaseActivity;
import app.async.tasks.SelectSchedulesActivityBase;
import app.async.tasks.SelectSchedulesCallback;
import app.data.dao.FocusScheduleDaoImpl;
import app.data.dao.FocusScheduleListQuery;
import app.ui.binding.SelectSchedulesActivityBinding;

import landatro.device.manager.pro.R;
import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase;
import landatro.device.manager.ui.focus_mode.CreateFocusModeScheduleActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.adapter2.StateAdapter;
import app.ui.data.LoadState;
import app.ui.data.Resource;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public final class SelectSchedulesActivity extends SelectSchedulesActivityBase
{
    public SelectSchedulesActivityBinding binding;

    /**
     * The adapter is built on the first getValue() call, whether from setupListeners or
     * showSchedules. Both calls get the same instance, so the list view and the data updates
     * always refer to one adapter.
     */
    public final Lazy scheduleAdapter =
            LazyKt.lazy(new ScheduleAdapterFactory());

    /**
     * Injected. loadData dereferences it directly, so injection must happen before loadData runs.
     */
    @Inject
    public DigitalWellbeingDatabase digitalWellbeingDatabase;


    public SelectSchedulesActivity() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The binding is assigned before init() is called, so the hooks reached from init can use
        // it.
        binding = SelectSchedulesActivityBinding.inflate(LayoutInflater.from(this));
        if (binding != null) {
            setContentView(binding.getRoot());
        }

        init();
    }

    @Override
    public void initDependencies() {

    }

    @Override
    public void bindViews() {

    }

    @Override
    public void loadData() {
        // The cast to the DAO implementation is what gives access to its __db field, which owns
        // the invalidation tracker.
        final FocusScheduleDaoImpl dao = (FocusScheduleDaoImpl) digitalWellbeingDatabase.focusScheduleDao();
        // The count is 0 because the SQL has no bind placeholders.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from focus_schedules", 0);

        // The LiveData re-runs the query whenever focus_schedules is invalidated, with
        // inTransaction set to false. Observing with the activity as owner stops delivery once the
        // activity is destroyed.
        dao.__db
                .getInvalidationTracker()
                .createLiveData(new String[]{"focus_schedules"}, false, new FocusScheduleListQuery(dao, query))
                .observe(this, list -> showSchedules(this, (List) list));
    }

    @Override
    public void setupViewModel()
    {
        if (binding != null) {
            binding.actionButton.setOnClickListener(view -> openCreateSchedule(this, view));
        }
    }

    @Override
    public void setupListeners()
    {
        BaseActivity.setupToolbarWithDefaults(
                this,
                getString(R.string.focus_mode_2).toUpperCase(),
                null,
                () -> closeScreen(this),
                2,
                null
        );

        if (binding != null) {
            final RecyclerView recyclerView = binding.schedulesList;
            if (recyclerView != null) {
                // The RecyclerView receives the StateAdapter's concatAdapter, not the StateAdapter
                // itself.
                recyclerView.setAdapter(((StateAdapter) scheduleAdapter.getValue())
                        .concatAdapter);
            }
        }
    }

    @Override
    public void onDestroy()
    {
        if (binding != null) {
            // unbind() runs before the field is cleared. Afterwards every null check in this class
            // skips its view work.
            binding.unbind();
        }
        binding = null;

        super.onDestroy();
    }


    //<editor-fold defaultstate="collapsed" desc="Utils">

    public static final void closeScreen(
            final SelectSchedulesActivity activity
    )
    {
        activity.finish();
    }

    /**
     * Each emitted list is wrapped as a SUCCESS resource with an empty message, so an empty table
     * still yields a successful, empty result.
     */
    public static final void showSchedules(
            final SelectSchedulesActivity activity,
            final List focusModeList
    )
    {
        ((StateAdapter) activity.scheduleAdapter.getValue())
                .updateResource(new Resource<>(
                        LoadState.SUCCESS,
                        focusModeList,
                        ""));
    }

    public static final void openCreateSchedule(
            final SelectSchedulesActivity activity,
            final View view)
    {
        // Casting the null to Serializable selects the Serializable overload of putExtra, so the
        // "id" extra is present but null.
        final Intent intent = new Intent(activity, CreateFocusModeScheduleActivity.class)
                .putExtra("id", (Serializable) null);

        activity.startActivity(intent);
    }

    //</editor-fold>


    //<editor-fold defaultstate="collapsed" desc="ScheduleAdapterFactory">

    private final class ScheduleAdapterFactory extends Lambda implements Function0
    {

        ScheduleAdapterFactory() {
            // 0 is the arity passed to Lambda and matches Function0's zero parameters.
            super(0);
        }

        @Override
        public Object invoke() {
            final SelectSchedulesCallback callback =
                    new SelectSchedulesCallback(SelectSchedulesActivity.this);

            // The builder gets the item layout, the callback and this activity. Its remaining
            // slots are null or 0.
            final StateAdapter.Builder builder = new StateAdapter.Builder<>(
                    R.layout.item_focus_schedules,
                    null,
                    0,
                    null,
                    null,
                    null,
                    null,
                    callback,
                    null,
                    null,
                    SelectSchedulesActivity.this,
                    894);

            return new StateAdapter<>(builder);
        }
    }

    //</editor-fold>
}
