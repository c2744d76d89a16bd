/*
 * Coroutine body that writes the front and rear camera megapixel values into the device info
 * screen as text such as "12 MP". invoke builds a fresh copy through create and runs it to the end
 * at once, since the body never suspends. Both labels need the activity's binding to be set. If it
 * is unset at the first check, the body throws before either label changes.
 */
package app.ui.callbacks;

import com.obbetor.fullbatteryalarm.ui.activity.DeviceInfoActivity;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class MegaPixelLabelUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DeviceInfoActivity activity;
    public final float backMegapixels;
    public final float frontMegapixels;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the three captured values into a new instance bound to the given
        // continuation; the scope argument is not used.
        MegaPixelLabelUpdater updater = (MegaPixelLabelUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    public MegaPixelLabelUpdater(float f, float f2, DeviceInfoActivity deviceInfoActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.frontMegapixels = f;
        this.backMegapixels = f2;
        this.activity = deviceInfoActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MegaPixelLabelUpdater(this.frontMegapixels, this.backMegapixels, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result, before any label is touched.
        ResultKt.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder();
        // f % 1.0f is zero only for whole numbers: 12.0 gives "12 MP", while 12.5 keeps its
        // fraction and gives "12.5 MP".
        float f = this.frontMegapixels;
        // z starts true and is used only for the rear value; the front value tests its own
        // condition inline.
        boolean z = true;
        // whole values are shown without a decimal part
        sb.append((f % 1.0f == 0.0f ? (Object) new Integer((int) f) : new Float(f)));
        sb.append(" MP");
        String string = sb.toString();
        databinding.ActivityDeviceInfoBinding activityDeviceInfoBinding = this.activity.binding;
        // Reading binding before it is assigned throws UninitializedPropertyAccessException naming
        // binding.
        if (activityDeviceInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityDeviceInfoBinding.frontCameraValue.setText(string);
        StringBuilder sb2 = new StringBuilder();
        float f2 = this.backMegapixels;
        // Same whole-number test for the rear value: 48.0 clears nothing and prints "48 MP", while
        // 0.3 sets z false and prints "0.3 MP".
        if (f2 % 1.0f != 0.0f) {
            z = false;
        }
        sb2.append(z ? (Object) new Integer((int) f2) : new Float(f2));
        sb2.append(" MP");
        String string2 = sb2.toString();
        // binding is read again rather than reusing the first reference, so the rear label runs
        // its own uninitialized check.
        databinding.ActivityDeviceInfoBinding activityDeviceInfoBinding2 = this.activity.binding;
        if (activityDeviceInfoBinding2 != null) {
            activityDeviceInfoBinding2.rearCameraValue.setText(string2);
            return kotlin.Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
