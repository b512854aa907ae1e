package app.injection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;

import app.service.AntiTheftInjector;
import landatro.device.manager.activity.DuplicateFileActivity;
import landatro.device.manager.application.AppController;
import landatro.device.manager.service.AntiTheftService;
import landatro.device.manager.work_manager.UpdateApkSizeWorker;

/** A screen, a service and a worker get the application's shared objects through the components. */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    @Test
    public void screenServiceAndWorkerGetTheirDependencies() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) app.generatedComponent();
        assertSame(component.myDatabase.get(), app.myDatabase);

        // The screen is injected the way its context listener does it, before onCreate.
        DuplicateFileActivity screen = Robolectric.buildActivity(DuplicateFileActivity.class).get();
        screen.injectActivity();
        assertSame(component.buildPreferences(), screen.prefs);
        assertSame(component.duplicateFilesDatabaseProvider.get(), screen.duplicateFilesDatabase);
        assertFalse(screen.playBillingHelper.isPaid());

        AntiTheftService service = Robolectric.buildService(AntiTheftService.class).get();
        ((AntiTheftInjector) service.generatedComponent()).inject(service);
        assertSame(component.buildPreferences(), service.prefs);
        assertNotNull(service.appUnlockInsight);

        // The worker comes from the factory WorkManager is configured with.
        WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, direct, new WorkManagerTaskExecutor(direct), factory,
                null, null);
        ListenableWorker worker = factory.createWorkerWithDefaultFallback(app, UpdateApkSizeWorker.class.getName(),
                params);
        assertSame(component.myDatabase.get(), ((UpdateApkSizeWorker) worker).database);
    }
}
