/*
 * A coroutine body that writes a formatted battery charge value into the battery monitor screen.
 * invoke builds a fresh instance through create and runs invokeSuspend on it at once.
 * invokeSuspend rethrows if the resume value is a failure, then formats level and sets the text on
 * the binding's chargeText view. The activity's binding must already be initialized; otherwise an
 * uninitialized-property exception naming "binding" is thrown.
 */
package app.ui.callbacks;

import android.text.SpannableStringBuilder;

import androidx.lifecycle.ChargeFormatter;

import com.obbetor.fullbatteryalarm.ui.activity.BatteryMonitorActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import databinding.ActivityBatteryMonitorBinding;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import utils.ChargeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryChargeTextLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatteryMonitorActivity activity;
    public final double level;

    @Override
    public final Object invoke(Object coroutineScope, Object coroutineContext) {
        // Each call creates a new instance so that the captured activity and level are paired with
        // this continuation. The value invokeSuspend returns is dropped, and Unit is returned
        // instead.
        BatteryChargeTextLambda lambda = (BatteryChargeTextLambda) create((CoroutineScope) coroutineScope, (Continuation) coroutineContext);
        Unit un = Unit.INSTANCE;
        lambda.invokeSuspend(un);
        return un;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ActivityBatteryMonitorBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ChargeFormatter formatter = ChargeUtils.companion;
        // The formatted text is a SpannableStringBuilder, so any styling it carries is kept when
        // it is set on the TextView.
        SpannableStringBuilder text = ChargeFormatter.format(level);
        binding.chargeText.setText(text);
        return Unit.INSTANCE;
    }

    public BatteryChargeTextLambda(BatteryMonitorActivity this_, double level, Continuation continuation1) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation1);
        this.activity = this_;
        this.level = level;
    }

    @Override
    public final Continuation create(Object obj, Continuation cVar) {
        return new BatteryChargeTextLambda(activity, level, cVar);
    }
}
