/*
 * Runs the hardware test query and maps each row to a HardwareTest in cursor order, closing the
 * cursor after every call and returning the query to Room's pool only when this callable is
 * finalized.
 */
package app.apps.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.files.model.HardwareTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class HardwareTestQuery implements Callable<List<HardwareTest>> {
    public final HardwareTestDaoImpl dao;
    public final RoomSQLiteQuery query;
    public HardwareTestQuery(HardwareTestDaoImpl hardwarTestDaoImpl, RoomSQLiteQuery query) {
        this.dao = hardwarTestDaoImpl;
        this.query = query;
    }

    @Override
    public List<HardwareTest> call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Throws if any of the three columns is absent from the result.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int hardwareNameIndex = CursorUtil.getColumnIndexOrThrow(query, "hardwareName");
            int testResultIndex = CursorUtil.getColumnIndexOrThrow(query, "testResult");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // id is read as a plain int, while name and result keep SQL NULL as null.
                arrayList.add(new HardwareTest(query.getInt(idIndex), query.isNull(hardwareNameIndex) ? null : query.getString(hardwareNameIndex), query.isNull(testResultIndex) ? null : query.getString(testResultIndex)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public void finalize() {
        this.query.release();
    }
}
