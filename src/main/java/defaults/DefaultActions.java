package defaults;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** The default OK and cancel actions of the permission requests: they do nothing more. */
public final class DefaultActions extends Lambda<Object> implements Function0<Object> {
    public static final DefaultActions OVERLAY_OK = new DefaultActions();
    public static final DefaultActions NOTIFICATION_OK = new DefaultActions();
    public static final DefaultActions NOTIFICATION_CANCEL = new DefaultActions();

    private DefaultActions() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
