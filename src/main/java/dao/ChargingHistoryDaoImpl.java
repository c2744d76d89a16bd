/*
 * Implements the charging history DAO by hand in Room's generated style. insertionAdapter turns a
 * ChargingHistory into an eight-column INSERT, binding the values by position. getAll() wraps a
 * full-table SELECT in LiveData from the InvalidationTracker. The query reruns while the LiveData
 * is observed and after each write to charging_history, including writes made through
 * insertionAdapter. Each run maps every row back to a ChargingHistory.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obbetor.fullbatteryalarm.room_database.charging_history.ChargingHistoryDao;

import java.util.ArrayList;
import java.util.List;

import charging.ChargingHistory;

/**
 * Hand-written Room DAO of the charging_history table: rows go in through the insertion adapter,
 * and getAll() is LiveData kept current by the database's InvalidationTracker.
 */
public final class ChargingHistoryDaoImpl implements ChargingHistoryDao {
    public final RoomDatabase database;
    /**
     * Room inserts a row by calling the adapter's insert method, which binds and runs the
     * statement from createQuery.
     */
    public final EntityInsertionAdapter<ChargingHistory> insertionAdapter;

    public ChargingHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ChargingHistory>(database) {
            @Override
            protected String createQuery() {
                // OR ABORT makes the insert fail with a constraint error when the id already
                // exists, so a row is never silently replaced. The eight placeholders match bind()
                // positions 1 to 8, in column order.
                return "INSERT OR ABORT INTO `charging_history` (`id`,`chargeQuality`,`chargeDuration`,"
                        + "`fullChargeDuration`,`overchargeDuration`,`chargerType`,`chargeStart`,`chargeEnd`)"
                        + " VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ChargingHistory row) {
                // A null id lets SQLite pick the next one.
                if (row.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, row.id);
                }
                // bindString is called without a null check, so chargeQuality and chargerType must
                // be non-null when a row is inserted.
                statement.bindString(2, row.chargeQuality);
                statement.bindLong(3, row.chargeDuration);
                statement.bindLong(4, row.fullChargeDuration);
                statement.bindLong(5, row.overchargeDuration);
                statement.bindString(6, row.chargerType);
                statement.bindLong(7, row.chargeStart);
                statement.bindLong(8, row.chargeEnd);
            }
        };
    }

    @Override
    public LiveData<List<ChargingHistory>> getAll() {
        // The query has no arguments, so it is acquired with 0 bindings.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM charging_history", 0);
        // Only the charging_history table is watched, and false means the query does not run
        // inside a transaction. The lambda runs again on Room's query executor after each
        // invalidation while the LiveData is active.
        return database.getInvalidationTracker().createLiveData(new String[] {"charging_history"}, false, () -> {
            // Try-with-resources closes the cursor at the end of each run, including runs that end
            // with an exception.
            try (Cursor cursor = DBUtil.query(database, query, false, null)) {
                // Columns are found by name before the loop, so the order of SELECT * does not
                // matter. A missing column throws at this point, before any row is read.
                int iId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int iQuality = CursorUtil.getColumnIndexOrThrow(cursor, "chargeQuality");
                int iDuration = CursorUtil.getColumnIndexOrThrow(cursor, "chargeDuration");
                int iFull = CursorUtil.getColumnIndexOrThrow(cursor, "fullChargeDuration");
                int iOver = CursorUtil.getColumnIndexOrThrow(cursor, "overchargeDuration");
                int iType = CursorUtil.getColumnIndexOrThrow(cursor, "chargerType");
                int iStart = CursorUtil.getColumnIndexOrThrow(cursor, "chargeStart");
                int iEnd = CursorUtil.getColumnIndexOrThrow(cursor, "chargeEnd");
                // getCount() sizes the list ahead, so it does not grow while rows are added.
                List<ChargingHistory> rows = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Only id is read as nullable; every other column is read directly with
                    // getString or getInt. The arguments must follow the ChargingHistory
                    // constructor order: id, quality, three durations, charger type, start and
                    // end.
                    rows.add(new ChargingHistory(cursor.isNull(iId) ? null : cursor.getInt(iId),
                            cursor.getString(iQuality), cursor.getInt(iDuration), cursor.getInt(iFull),
                            cursor.getInt(iOver), cursor.getString(iType), cursor.getInt(iStart),
                            cursor.getInt(iEnd)));
                }
                return rows;
            }
        });
    }
}
