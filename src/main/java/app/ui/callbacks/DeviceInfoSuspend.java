/*
 * Holds the resumable state of DeviceInfoActivity.computeStorageSize. When that suspended call
 * resumes, invokeSuspend stores the resumed value, flags the state and calls computeStorageSize
 * again with this object as its continuation, so the method can read what it saved here.
 */
package app.ui.callbacks;

import com.obbetor.fullbatteryalarm.ui.activity.DeviceInfoActivity;

import java.util.ArrayList;

public final class DeviceInfoSuspend extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DeviceInfoActivity deviceInfoActivity;
    public ArrayList pendingHeights;
    public ArrayList pendingWidths;
    public Object suspendResult;
    public int suspendState;
    /**
     * The activity is passed back to computeStorageSize on each resumption. The other public
     * fields are not written in this class.
     */
    public final DeviceInfoActivity activity;

    public DeviceInfoSuspend(DeviceInfoActivity deviceInfoActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = deviceInfoActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // marks this call as a resumption
        this.suspendState |= Integer.MIN_VALUE;
        return DeviceInfoActivity.computeStorageSize(this.activity, false, this);
    }
}
