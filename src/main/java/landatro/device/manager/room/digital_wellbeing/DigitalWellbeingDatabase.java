package landatro.device.manager.room.digital_wellbeing;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.dao.FocusScheduleDao;
import app.data.dao.TimeLimitDao;
import app.focus.model.AppTimeLimit;
import app.focus.model.FocusSchedule;
import app.lock.dao.AppLockGroupDao;
import app.lock.model.AppLockGroup;

/**
 * Focus mode schedules, per-app time limits and the app groups a schedule activates. The groups
 * live here too because the focus lookup joins focus_schedules with AppLockGroupModel.
 */
@Database(entities = { FocusSchedule.class, AppTimeLimit.class, AppLockGroup.class }, version = 1)
public abstract class DigitalWellbeingDatabase extends RoomDatabase {
    public static DigitalWellbeingDatabase instance;

    // Builds the Room database named "DigitalWellbeingDatabase" on the first call and returns that
    // same instance afterwards.
    public static synchronized DigitalWellbeingDatabase getInstance(Context c) {
        if (instance == null) {
            instance = Room.databaseBuilder(c, DigitalWellbeingDatabase.class, "DigitalWellbeingDatabase")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract FocusScheduleDao focusScheduleDao();
    public abstract TimeLimitDao timeLimitDao();
    public abstract AppLockGroupDao appLockGroupDao();

    // The schedule screen reaches the schedule DAO under this name.
    public FocusScheduleDao scheduleDao() { return focusScheduleDao(); }
}
