/*
 * Coroutine body that fills the hardware test table with ten fixed entries, ids 1 to 10, each with
 * a status of "0". invoke builds a fresh job with create and runs invokeSuspend right away. The
 * body writes all entries inside one database transaction, so they are stored together or not at
 * all.
 */
package app.ui.hardware;

import landatro.device.manager.ui.hardware.HardwareTestViewModel;

import app.apps.dao.HardwareTestDao;
import app.apps.dao.HardwareTestDaoImpl;
import app.files.model.HardwareTest;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "HardwareTestViewModel.kt", l = {}, m = "invokeSuspend", c = "landatro.device.manager.ui.hardware.HardwareTestViewModel$updateHardwareList$1")
public final class UpdateHardwareListJob extends SuspendLambda implements Function2<Object, Object, Object> {
	
	public final HardwareTestViewModel viewModel;

	public final Object invokeSuspend(Object passedResult) {
		// Rethrows if the value handed in by the caller is a failure, before any database work
		// starts.
		ResultKt.throwOnFailure(passedResult);
		HardwareTestDao dao =
		viewModel.database.hardwareTestDao();

		ArrayList hardwareList = new ArrayList<>();
		// These ids must match the cases in HardwareTestNavigator, which turns each id into a test
		// screen.
		hardwareList.add(new HardwareTest(1, "Flashlight", "0"));
		hardwareList.add(new HardwareTest(2, "Loudspeaker", "0"));
		hardwareList.add(new HardwareTest(3, "Ear Speaker", "0"));
		hardwareList.add(new HardwareTest(4, "Ear Proximity", "0"));
		hardwareList.add(new HardwareTest(5, "Light Sensor", "0"));
		hardwareList.add(new HardwareTest(6, "vibration", "0"));
		hardwareList.add(new HardwareTest(7, "Bluetooth", "0"));
		hardwareList.add(new HardwareTest(8, "Fingerprint", "0"));
		hardwareList.add(new HardwareTest(9, "Volume Up Button", "0"));
		hardwareList.add(new HardwareTest(10, "Volume Down Button", "0"));

		HardwareTestDaoImpl impl = ((HardwareTestDaoImpl) dao);

		// Stops a blocking transaction from being opened while a suspending one is active on this
		// database.
		impl.database.assertNotSuspendingTransaction();
		impl.database.beginTransaction();

		try {
			// All ten rows are inserted in one call; what happens to rows whose ids already exist
			// depends on the insert adapter's conflict rule.
			impl.insertAdapter.insert(hardwareList);
			impl.database.setTransactionSuccessful();
		} finally {
			// Runs even when the insert throws; without setTransactionSuccessful having run, the
			// transaction is rolled back.
			impl.database.endTransaction();
		}

	return Unit.INSTANCE;
	}

	/**
	 * Creates a new instance of this job for the given completion.
	 */
	public final Continuation create(Object value, Continuation completion) {
		return new UpdateHardwareListJob(this.viewModel, completion);
	}

	public Object invoke(Object scope, Object completion) {
		// Each call runs on a new instance, so no state carries over from an earlier run.
		return ((UpdateHardwareListJob) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	public UpdateHardwareListJob(HardwareTestViewModel viewModel, Continuation completion) {
		// The arity of 2 matches Function2, which takes a scope and a completion.
		super(2, completion);
		this.viewModel = viewModel;
	}
}
