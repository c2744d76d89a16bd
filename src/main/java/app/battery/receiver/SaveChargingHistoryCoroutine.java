/*
 * Writes the service's current chargingHistory row into the charging-history Room database, as a
 * Kotlin suspend lambda of two arguments: scope and continuation. invoke builds a fresh instance
 * through create and runs invokeSuspend at once. The body has no suspension point, so the insert
 * completes on the calling thread before Unit is returned.
 */
package app.battery.receiver;

import kotlin.jvm.internal.Intrinsics;

import charging.ChargingHistory;

import com.obbetor.fullbatteryalarm.room_database.charging_history.ChargingHistoryDatabase;
import com.obbetor.fullbatteryalarm.services.PowerPluggedService;

import dao.ChargingHistoryDaoImpl;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function2;

public final
class SaveChargingHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PowerPluggedService service;

    public SaveChargingHistoryCoroutine(PowerPluggedService service , Continuation completion)
    {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        // Rethrows if the coroutine was resumed with a failure result, before any database work is
        // done.
        ResultKt.throwOnFailure(obj);
        ChargingHistoryDatabase.Companion factory = ChargingHistoryDatabase.factory;
        PowerPluggedService service = this.service;
        // The DAO comes from the database that ChargingHistoryDatabase.factory.m returns for the
        // service.
        ChargingHistoryDaoImpl chargingHistoryDao = factory.m(service).getDao();
        ChargingHistory chargingHistory = service.chargingHistory;
        if(chargingHistory == null) {
            // chargingHistory is lateinit; if the service has not set it yet, this throws and
            // nothing is written.
            Intrinsics.throwUninitializedPropertyAccessException("chargingHistory");
            throw null;
        }
        ((RoomDatabase) chargingHistoryDao.database).assertNotSuspendingTransaction();
        ((RoomDatabase) chargingHistoryDao.database).beginTransaction();
        // The insert runs in an explicit transaction. If insert throws, setTransactionSuccessful
        // is skipped, endTransaction in finally rolls the write back, and the exception
        // propagates.
        try {
            ((EntityInsertionAdapter) chargingHistoryDao.insertionAdapter).insert(chargingHistory);
            ((RoomDatabase) chargingHistoryDao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) chargingHistoryDao.database).endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        // Binds a new instance to the given continuation; the scope argument is not kept.
        return new SaveChargingHistoryCoroutine(service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        SaveChargingHistoryCoroutine coroutine = (SaveChargingHistoryCoroutine)create((CoroutineScope)obj, (Continuation)obj1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
