/*
 * Specialises ConstraintController for one constraint chosen by kind. isConstrained picks the
 * matching flag or required network type from a WorkSpec. isStateValid reads the tracker's Boolean
 * or NetworkState value and returns true while the constraint is not met. Any kind outside 0 to 3
 * falls to the storage branch.
 */
package solmetor;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.impl.constraints.NetworkState;

import app.network.BatteryNotLowTracker;
import app.network.ConstraintTracker;

import u2.WorkSpec;

/**
 * Controller for one of the built-in constraints, selected by {@code kind}: 0 charging,
 * 1 battery not low, 2 network connected, 3 network unmetered, anything else storage not low.
 */
public final class TypedConstraintController
        extends ConstraintController
{
    public final int kind;

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        int i = this.kind;
        boolean satisfied = true;
        switch(i) {
            case 0:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresCharging;
            case 1:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                // Matches only WorkSpecs whose requiredNetworkType is exactly 2.
                return workSpec.constraints.requiredNetworkType != 2 ? false : satisfied;
            case 3:
                {
                    Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                    // Type 3 matches on every API level, but a type-6 WorkSpec matches on API 30
                    // and not on API 29.
                    int networkType = workSpec.constraints.requiredNetworkType;
                    // Network type 6 also counts from API 30 on
                    return networkType != 3 && (Build.VERSION.SDK_INT < 30 || networkType != 6) ? false : satisfied;
                }
            default:
                Intrinsics.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean isStateValid(Object obj) {
        // The cast must fit the tracker's state type: Boolean for kinds 0 and 1 and the default,
        // NetworkState for kinds 2 and 3, otherwise ClassCastException is thrown. notifyListener
        // tests for null first, so a null obj never reaches here from it.
        switch(kind) {
            case 0:
                return negate(((Boolean)obj).booleanValue());
            case 1:
                return negate(((Boolean)obj).booleanValue());
            case 2:
                return isNetworkValid((NetworkState)obj);
            case 3:
                return isNetworkValid((NetworkState)obj);
            default:
                return negate(((Boolean)obj).booleanValue());
        }
    }

    public final boolean isNetworkValid(NetworkState networkstate) {
        int i = kind;
        boolean flag = false;
        switch(i) {
            case 2:
                {
                    Intrinsics.checkNotNullParameter(networkstate, "value");
                    int sdk = Build.VERSION.SDK_INT;
                    boolean connected = networkstate.isConnected();
                    // From API 26 on the network must also be validated
                    return (sdk >= 26 ? !connected || !networkstate.isValidated() : !connected) ? true : flag;
                }
            default:
                Intrinsics.checkNotNullParameter(networkstate, "value");
                // Kind 3 and any other kind reaching here count as constrained when the network is
                // disconnected or metered; a connected, unmetered network gives false.
                return !networkstate.isConnected() || networkstate.isMetered() ? true : flag;
        }
    }

    /**
     * kind is stored without a range check, so values other than 0 to 3 behave as the storage
     * constraint.
     */
    public TypedConstraintController(ConstraintTracker constrainttracker, int i) {
        super(constrainttracker);
        kind = i;
        Intrinsics.checkNotNullParameter(constrainttracker, "tracker");
    }

    // Boolean states count as constrained while they are false.
    public final boolean negate(boolean flag)
    {
        switch(kind)
        {
        case 0:
            return !flag;

        case 1:
            return !flag;

        default:
            return !flag;
        }
    }

    /**
     * Fixes kind 1, the battery-not-low branch, for a BatteryNotLowTracker.
     */
    public TypedConstraintController(BatteryNotLowTracker batterynotlowtracker)
    {
        super(batterynotlowtracker);
        kind = 1;
        Intrinsics.checkNotNullParameter(batterynotlowtracker, "tracker");
    }
}
