package app.files.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room entity holding the result of a hardware test.
 */
@Entity(tableName = "Hardware_Tests")
public final class HardwareTest {

    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "hardwareName")
    public String hardwareName;

    @ColumnInfo(name = "testResult")
    public String testResult;

    public HardwareTest(int id, String hardwareName, String testResult) {
        this.id = id;
        this.hardwareName = hardwareName;
        this.testResult = testResult;
    }
    /**
     * Gives id 0 and empty strings, so neither string is null.
     */
    public HardwareTest() {
        this(0, "", "");
    }
    @Override
    public String toString() {
        return "HardwareTestModel(id=" + id + ", hardwareName=" + hardwareName + ", testResult=" + testResult + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31: id 2 with empty strings gives (2*31+0)*31+0 = 1922.
        // Both strings must be non-null here, whereas equals compares them null-safely.
        return (id * 31 + hardwareName.hashCode()) * 31 + testResult.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HardwareTest)) {
            return false;
        }
        HardwareTest hwt = (HardwareTest) other;
        if (id != hwt.id) {
            return false;
        }
        if (!Intrinsics.areEqual(hardwareName, hwt.hardwareName)) {
            return false;
        }
        if (!Intrinsics.areEqual(testResult, hwt.testResult)) {
            return false;
        }
        return true;
    }
}
