/*
 * Supplies Room with this database's open helper, invalidation tracker and DAO. createOpenHelper
 * wraps a RoomOpenHelper delegate at schema version 1. On a new file the delegate creates
 * charging_history and Room's master table holding IDENTITY_HASH. On each open it compares the
 * live table with the expected columns and, on success, records the open database and starts
 * invalidation tracking. The DAO is created lazily, once per database instance, and then shared.
 */
package com.obbetor.fullbatteryalarm.room_database.charging_history;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import dao.ChargingHistoryDaoImpl;

/**
 * Hand-written in the shape room-compiler 2.6.1 generates (no annotation processor runs here).
 * The table's schema is created here on first open and checked on every open.
 */
public final class ChargingHistoryDatabase_Impl extends ChargingHistoryDatabase {
    /**
     * Stored in room_master_table and passed to RoomOpenHelper as both the identity hash and the
     * legacy hash. If an existing file holds a different hash, the open fails instead of reading a
     * mismatched schema.
     */
    private static final String IDENTITY_HASH = "6b1f0c2d9a3e4f5b8c7d6e5f4a3b2c1d";
    /**
     * The column names, types and NOT NULL flags here must match the expected TableInfo in
     * onValidateSchema. Any difference makes every open fail validation.
     */
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `charging_history` ("
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT, `chargeQuality` TEXT NOT NULL, "
            + "`chargeDuration` INTEGER NOT NULL, `fullChargeDuration` INTEGER NOT NULL, "
            + "`overchargeDuration` INTEGER NOT NULL, `chargerType` TEXT NOT NULL, "
            + "`chargeStart` INTEGER NOT NULL, `chargeEnd` INTEGER NOT NULL)";
    /**
     * volatile lets chargingHistoryDao return a DAO that is already built without taking the lock.
     */
    private volatile ChargingHistoryDaoImpl dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version that this delegate creates and validates.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_TABLE);
                // Room's own bookkeeping table. Row 42 is the single key from which RoomOpenHelper
                // reads the hash back.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // createAllTables uses IF NOT EXISTS and INSERT OR REPLACE, so it can run right
                // after this drop without conflicts.
                db.execSQL("DROP TABLE IF EXISTS `charging_history`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened connection for the RoomDatabase base class, then sets up the
                // invalidation tracker on that same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(8);
                // id is the only column with primary key position 1 and notNull false, which
                // matches INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL. Every other column
                // is NOT NULL with position 0.
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("chargeQuality", new TableInfo.Column("chargeQuality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("chargeDuration", new TableInfo.Column("chargeDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("fullChargeDuration", new TableInfo.Column("fullChargeDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("overchargeDuration", new TableInfo.Column("overchargeDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("chargerType", new TableInfo.Column("chargerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("chargeStart", new TableInfo.Column("chargeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("chargeEnd", new TableInfo.Column("chargeEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The two empty sets mean the table is expected to have no foreign keys and no
                // indices.
                TableInfo expected = new TableInfo("charging_history", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "charging_history");
                // On a mismatch, RoomOpenHelper fails the open with this message, which lists both
                // schemas, instead of reading a table of another shape.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "charging_history(charging.ChargingHistory).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only charging_history is watched, so observers such as the DAO's LiveData query are told
        // about changes to that table.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "charging_history");
    }

    @Override
    public void clearAllTables() {
        // Deleting is blocking I/O, so a call from the main thread throws unless the builder
        // allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `charging_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after endTransaction so that the space freed by the
            // deleted rows is given back. VACUUM cannot run inside a transaction, which is why
            // inTransaction is checked first.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ChargingHistoryDaoImpl chargingHistoryDao() {
        // A lock-free read handles the common case. The second check inside the lock stops two
        // threads from building two DAOs.
        if (dao != null) {
            return dao;
        }
        synchronized (this) {
            if (dao == null) {
                dao = new ChargingHistoryDaoImpl(this);
            }
            return dao;
        }
    }
}
