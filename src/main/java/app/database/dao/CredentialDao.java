package app.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.data.entity.AccountEntity;
import app.data.entity.LinkEntity;
import app.data.entity.PasswordEntity;

/**
 * Saved passwords with their usernames (AccountEntity) and URLs (LinkEntity); both child tables
 * point at their password through parentId.
 */
@Dao
public interface CredentialDao {

    @Query("SELECT * FROM PasswordEntity")
    List<PasswordEntity> getAllPasswords();

    @Query("SELECT * FROM AccountEntity")
    List<AccountEntity> getAllUsernames();

    @Query("SELECT * FROM LinkEntity")
    List<LinkEntity> getAllUrls();

    @Query("SELECT * FROM PasswordEntity ORDER BY date DESC")
    LiveData<List<PasswordEntity>> observeAllPasswords();

    @Query("SELECT * FROM PasswordEntity WHERE labelId = :labelId ORDER BY date DESC")
    LiveData<List<PasswordEntity>> observePasswordsByLabel(long labelId);

    @Query("SELECT COUNT(*) FROM NoteEntity")
    int getLabelCount();

    @Query("SELECT COUNT(*) FROM PasswordEntity")
    int countPasswords();

    @Query("SELECT COUNT(*) FROM PasswordEntity WHERE labelId = :labelId")
    int countPasswordsByLabel(long labelId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertPassword(PasswordEntity... passwords);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertPasswords(PasswordEntity... passwords);

    @Update
    void updatePassword(PasswordEntity password);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAccount(AccountEntity account);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUsernames(AccountEntity... usernames);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUrls(LinkEntity... urls);

    @Query("SELECT * FROM PasswordEntity WHERE packageName = :packageName")
    List<PasswordEntity> getPasswordsByPackage(String packageName);

    @Query("SELECT * FROM PasswordEntity WHERE packageName = :packageName")
    List<PasswordEntity> findPasswordsByPackage(String packageName);

    @Query("SELECT * FROM AccountEntity WHERE parentId = :pid")
    List<AccountEntity> getAccounts(long pid);

    @Query("SELECT * FROM AccountEntity WHERE parentId = :pid")
    List<AccountEntity> findUsernamesByPid(long pid);

    @Query("SELECT * FROM LinkEntity WHERE parentId = :pid")
    List<LinkEntity> findUrlsByPid(long pid);

    @Query("DELETE FROM AccountEntity WHERE parentId = :pid")
    void deleteUsernamesByPid(long pid);

    @Query("DELETE FROM LinkEntity WHERE parentId = :pid")
    void deleteUrlsByPid(long pid);

    @Query("DELETE FROM PasswordEntity WHERE id = :pid")
    void deletePasswordById(long pid);
}
