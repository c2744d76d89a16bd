package defaults;

import functions.Action;
import internal.BaseTask;
import kotlin.Unit;

/** The default OK and cancel actions of the permission requests: they do nothing more. */
public final class DefaultActions extends BaseTask implements Action {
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
