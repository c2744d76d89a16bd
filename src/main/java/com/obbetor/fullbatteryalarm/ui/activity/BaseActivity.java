/*
 * Base screen for the app. attachBaseContext applies the saved language, onCreate styles the
 * window and caches a FirebaseAnalytics instance, and each onResume asks the update manager for
 * update info. The permission helpers check notification or overlay access and either run the ok
 * action at once or show a custom non-cancelable dialog through showAlertDialog, whose buttons
 * carry the ok and cancel actions. The constructor registers five result launchers, each routed to
 * a PermissionResultHandler variant chosen by an int. logEvent and logScreenView send Firebase
 * events, fetching the analytics instance themselves when onCreate has not set it.
 */
package com.obbetor.fullbatteryalarm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.emoji2.text.PendingTask;

import appupdate.UpdateManager;
import appupdate.UpdateManagerImpl;

import com.google.firebase.analytics.FirebaseAnalytics;

import compat.CompatActivity;
import compat.DialogBuilder;
import compat.DialogParams;

import contracts.ActivityContract;
import contracts.PermissionContract;

import corecompat.NotificationChecker;

import defaults.DefaultActions;

import androidx.core.content.ContextCompat;

import factories.AppInitializer;
import factories.Factories;

import failures.FailureListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.receiver.AlertDialogHost;
import app.ui.TaskRunner;
import app.ui.callbacks.BranchAction;
import app.ui.callbacks.DialogDismissAction;
import app.ui.callbacks.DismissLogger;
import app.ui.callbacks.NotificationPermissionAction;
import app.ui.callbacks.PermissionResultHandler;
import handlers.SingletonActions;

import charging.Language;

import java.util.Locale;

import listeners.UpdateInfoListener;

import locale.LocaleHelper;

import app.language.Languages;

import support.Helpers;

import taskexec.ListenerEntry;
import taskexec.TaskExecutors;

import tasks.ListenerQueue;
import tasks.TaskExecutor;

import clicks.ViewClickBinder;

import wrappers.ListenerWrapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public class BaseActivity extends CompatActivity {

   /**
    * This is set in onCreate, and the logging methods fill it themselves when it is still null.
    */
   public FirebaseAnalytics myFirebaseAnalytics;
   public Function1<Object, Object> notificationPermissionRequest;
   /**
    * It is assigned only by the static requestOverlayPermission, and only when overlay access is
    * missing, to a BranchAction holding both actions.
    */
   public Function1<Object, Object> overlayPermissionRequest;
   /**
    * This is the launcher for the ActivityContract registered with handler 3; activityLauncher
    * uses another ActivityContract with handler 4.
    */
   public final ActivityResultLauncher updateLauncher;

    /**
     * It is created on first access by PERMISSION_LAUNCHER_INIT, not during construction.
     */
    public final Lazy permissionLauncher;

    /**
     * Result launchers must be registered while the activity is being constructed, before it
     * starts. The int passed to PermissionResultHandler selects which handler runs for each result.
     */
    public BaseActivity() {
        SingletonActions launcherInit = SingletonActions.PERMISSION_LAUNCHER_INIT;
        this.permissionLauncher = LazyKt.lazy(launcherInit);
        ActivityContract activityContract = new ActivityContract();
        ActivityResultLauncher registeredUpdateLauncher = registerForResult(new PermissionResultHandler(this, 3), activityContract);
        this.updateLauncher = registeredUpdateLauncher;
        PermissionContract permissionContract = new PermissionContract(0);
        registerForResult(new PermissionResultHandler(this, 2), permissionContract);
        PermissionContract permissionContract2 = new PermissionContract(0);
        registerForResult(new PermissionResultHandler(this, 0), permissionContract2);
        ActivityContract activityContract2 = new ActivityContract();
        ActivityResultLauncher registeredActivityLauncher = registerForResult(new PermissionResultHandler(this, 4), activityContract2);
        this.activityLauncher = registeredActivityLauncher;
        PermissionContract permissionContract3 = new PermissionContract(0);
        registerForResult(new PermissionResultHandler(this, 1), permissionContract3);
    }

   public final ActivityResultLauncher activityLauncher;

    /**
     * Bit 1 of i swaps in the default ok action and bit 2 the default cancel action. For example,
     * i = 2 keeps the given okAction and uses OVERLAY_CANCEL.
     */
    public static void requestOverlayPermission(HomeActivity homeActivity, Function0<Object> okAction, Function0<Object> cancelAction, int i) {
        if ((i & 1) != 0) {
            okAction = DefaultActions.OVERLAY_OK;
        }
        if ((i & 2) != 0) {
            cancelAction = SingletonActions.OVERLAY_CANCEL;
        }
        Intrinsics.checkNotNullParameter(okAction, "okAction");
        Intrinsics.checkNotNullParameter(cancelAction, "cancelAction");
        // Without overlay access, the dialog's OK button runs a TaskRunner given 7 and the
        // activity rather than okAction, while both actions are parked in
        // overlayPermissionRequest. With access, okAction runs immediately and no dialog appears.
        if (!Settings.canDrawOverlays(homeActivity)) {
            homeActivity.overlayPermissionRequest = new BranchAction(okAction, cancelAction, 1);
            homeActivity.showAlertDialog("Please enable \"Display over other apps\" to ensure Full Battery Alarm works. ",
                    "Display Permission Required", new TaskRunner(7, homeActivity), cancelAction);
        } else {
            okAction.invoke();
        }
    }

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        // A null context is passed to super unwrapped.
        if (context != null) {
            // The saved language index points into Languages.list and defaults to 0. An index
            // outside the list throws here.
            SharedPreferences sharedPreferences = context.getSharedPreferences("settingPrefs", 0);
            Language languageItem = (Language) Languages.list.get(sharedPreferences.getInt("language", 0));
            // An entry whose locale is "pd" falls back to English. Any other value is used as the
            // language code, so "fr" gives a French-wrapped context.
            if (!Intrinsics.areEqual(languageItem.locale, "pd")) {
                context = LocaleHelper.wrap(context, new Locale(languageItem.locale));
            } else {
                context = LocaleHelper.wrap(context, new Locale("en"));
            }
        }
        super.attachBaseContext(context);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Subclasses call this first and may then set their own content view, which replaces
        // activity_base while keeping the window styling below.
        setContentView(batteryfullalarm.chargealarm.lowbatteryalarm.R.layout.activity_base);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        Drawable backgroundDrawable = ContextCompat.getDrawable(this, batteryfullalarm.chargealarm.lowbatteryalarm.R.drawable.gradient_primary);

        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(batteryfullalarm.chargealarm.lowbatteryalarm.R.color.darkBlue));
        window.setBackgroundDrawable(backgroundDrawable);

        // This runs for every activity with the activity as context, in addition to the
        // application-context call in MyApplication.onCreate.
        AppInitializer.initialize(this);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this)");
        this.myFirebaseAnalytics = firebaseAnalytics;
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        //force update
        try {
            // This runs on every resume, so the update check repeats each time the screen returns.
            // Any exception in it is swallowed and resume completes normally.
            UpdateManager updateManager = Factories.createUpdateManager(getApplicationContext());
            Intrinsics.checkNotNullExpressionValue(updateManager, "create(applicationContext)");
            PendingTask updateInfoTask = ((UpdateManagerImpl) updateManager).getAppUpdateInfo();
            Intrinsics.checkNotNullExpressionValue(updateInfoTask, "appUpdateManager.appUpdateInfo");
            final UpdateInfoListener updateInfoListener = new UpdateInfoListener(updateManager, 4, this);
            final int i = 2;
            ListenerWrapper listenerWrapper = new ListenerWrapper(i, updateInfoListener);
            TaskExecutor executor = TaskExecutors.MAIN;
            ListenerEntry listenerEntry = new ListenerEntry(executor, listenerWrapper);
            ListenerQueue listenerQueue = (ListenerQueue) updateInfoTask.listeners;
            // The info listener, wrapped in a ListenerWrapper, and then a FailureListener are each
            // queued on the MAIN executor, and the task is flushed after each add.
            listenerQueue.add(listenerEntry);
            updateInfoTask.flush();
            FailureListener failureListener = new FailureListener(1);
            ListenerEntry failureEntry = new ListenerEntry(executor, failureListener);
            ((ListenerQueue) updateInfoTask.listeners).add(failureEntry);
            updateInfoTask.flush();
        } catch (Exception e) {
        }
    }

    /**
     * The dialog is shown only when NotificationChecker reports notifications disabled. Its OK
     * button runs a NotificationPermissionAction wrapping both actions, and its cancel button runs
     * cancelAction.
     */
    public final void requestNotificationPermission(Function0<Object> okAction, Function0<Object> cancelAction) {
        Intrinsics.checkNotNullParameter(okAction, "okAction");
        Intrinsics.checkNotNullParameter(cancelAction, "cancelAction");
        System.out.println(0);
        if (!new NotificationChecker(this).areEnabled()) {
            showAlertDialog("Full Battery Alarm wants to show notifications on your device. These may include alerts, sounds, and icon badges.", "Notification Permission Required", new NotificationPermissionAction(this, okAction, cancelAction), cancelAction);
        } else {
            // When notifications are already enabled, okAction runs at once and no dialog is
            // shown.
            okAction.invoke();
        }

    }

    /**
     * Inflates layout_dialog, looks up its four TextViews and shows them in a non-cancelable
     * dialog. The title and msg fill the text views, and each button is bound to its action
     * through a DialogDismissAction built with the dialog.
     */
    public final void showAlertDialog(String msg, String title, Function0<Object> okAction, Function0<Object> cancelAction) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(okAction, "okAction");
        Intrinsics.checkNotNullParameter(cancelAction, "cancelAction");
        String str = "showing alert dialogue permission";
        System.out.println(str);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(batteryfullalarm.chargealarm.lowbatteryalarm.R.layout.layout_dialog, (ViewGroup) null, false);



        // i always holds the ID being looked up, so the exception below names the first missing
        // view. For example, if okButton is absent, i is R.id.okButton when that lookup fails.
        int i = batteryfullalarm.chargealarm.lowbatteryalarm.R.id.cancelButton;
        TextView cancelButton = Helpers.findChildView(view, batteryfullalarm.chargealarm.lowbatteryalarm.R.id.cancelButton);
        if (cancelButton != null) {
            i = batteryfullalarm.chargealarm.lowbatteryalarm.R.id.description;
            TextView descriptionText = Helpers.findChildView(view, batteryfullalarm.chargealarm.lowbatteryalarm.R.id.description);
            if (descriptionText != null) {
                i = batteryfullalarm.chargealarm.lowbatteryalarm.R.id.okButton;
                TextView okButton = Helpers.findChildView(view, batteryfullalarm.chargealarm.lowbatteryalarm.R.id.okButton);
                if (okButton != null) {
                    i = batteryfullalarm.chargealarm.lowbatteryalarm.R.id.title;
                    TextView titleText = Helpers.findChildView(view, batteryfullalarm.chargealarm.lowbatteryalarm.R.id.title);
                    if (titleText != null) {
                        // The layout root must be a CardView; any other root type throws
                        // ClassCastException here.
                        CardView cardView = (CardView) view;


                        DialogBuilder dialogBuilder = new DialogBuilder(this);
                        ((DialogParams) dialogBuilder.params).view = cardView;
                        ((DialogParams) dialogBuilder.params).listener = new DismissLogger();
                        AlertDialogHost dialog = dialogBuilder.create();
                        dialog.show();

                        Window window = dialog.getWindow();
                        // ColorDrawable(0) is fully transparent, so the dialog window adds no
                        // background of its own around the card.
                        if (window != null) window.setBackgroundDrawable(new ColorDrawable(0));
                        // Back presses and outside taps do not close it, so one of the two buttons
                        // must be used.
                        dialog.setCancelable(false);
                        titleText.setText(title);
                        descriptionText.setText(msg);
                        ViewClickBinder.setOnClick(cancelButton, new DialogDismissAction(dialog, cancelAction));
                        ViewClickBinder.setOnClick(okButton, new DialogDismissAction(okAction, dialog));
                        return;

                    }
                }
            }
        }
        // This is reached only when one of the four lookups returns null, and the message carries
        // that view's resource name.
        String strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);

    }
    /**
     * This uses the same flag scheme as requestOverlayPermission: bit 1 picks NOTIFICATION_OK and
     * bit 2 picks NOTIFICATION_CANCEL, so i = 3 replaces both given actions.
     */
    public static  void requestNotificationPermissionWithDefaults(BaseActivity baseActivity, Function0<Object> okAction, Function0<Object> cancelAction, int i) {
        if ((i & 1) != 0) {
            okAction = DefaultActions.NOTIFICATION_OK;
        }
        baseActivity.requestNotificationPermission(okAction, (i & 2) != 0 ? DefaultActions.NOTIFICATION_CANCEL : cancelAction);
    }

    /** The one-argument forms that Kotlin callers use: the default cancel action (flag 2). */
    public final void requestNotificationPermissionWithDefaults(Function0<Object> okAction) {
        requestNotificationPermissionWithDefaults(this, okAction, null, 2);
    }

    /**
     * It works only on a HomeActivity; on any other subclass the cast throws ClassCastException.
     */
    public final void requestOverlayPermission(Function0<Object> okAction) {
        requestOverlayPermission((HomeActivity) this, okAction, null, 2);
    }

    @Override
    public final void onActivityResult(int i, int resultCode, Intent intent) {
        super.onActivityResult(i, resultCode, intent);
        // Only request code 1000 is handled. A result code of -1 is Activity.RESULT_OK, on which
        // the activity finishes and recreates itself, ignoring any exception from that.
        if (i==1000) {
            if (resultCode == -1) {
                try {
                    finish();
                    recreate();
                }catch (Exception ignored){
                }

            }
            // This is logged for every result code under request 1000, not just for success.
            Log.i("TAG", "onActivityResult: "+"force update result "+resultCode+"  "+-1);
        }
    }

    public final void logEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Spaces become underscores and the text is lowercased with Locale.ROOT. So "Alarm Set"
        // becomes alarm_set, which is used as the event name and as the bundle's key and value.
        String lowerCase = event.replace(" ", "_").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        Bundle bundle;
        FirebaseAnalytics firebaseAnalytics;
        // Both branches build the same bundle; the first one also fetches and stores the analytics
        // instance when onCreate has not run yet.
        if (this.myFirebaseAnalytics == null) {
            FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(this)");
            this.myFirebaseAnalytics = firebaseAnalytics2;
            bundle = new Bundle();
            bundle.putString(lowerCase, lowerCase);
            firebaseAnalytics = this.myFirebaseAnalytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myFirebaseAnalytics");
                throw null;
            }
        } else {
            bundle = new Bundle();
            bundle.putString(lowerCase, lowerCase);
            firebaseAnalytics = this.myFirebaseAnalytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myFirebaseAnalytics");
                throw null;
            }
        }
        firebaseAnalytics.logEvent(lowerCase, bundle);
    }

    /**
     * Sends a screen_view event whose screen_name is the given name. Exceptions from building the
     * bundle or sending the event are swallowed.
     */
    public final void logScreenView(String screenName) {

        FirebaseAnalytics firebaseAnalytics;
        Bundle bundle;
        if (this.myFirebaseAnalytics == null) {
            FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(this)");
            this.myFirebaseAnalytics = firebaseAnalytics2;
            try {
                bundle = new Bundle();
                bundle.putString("screen_name", screenName);
                firebaseAnalytics = this.myFirebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myFirebaseAnalytics");
                    throw null;
                }
            } catch (Exception unused) {
                return;
            }
        } else {
            try {
                bundle = new Bundle();
                bundle.putString("screen_name", screenName);
                firebaseAnalytics = this.myFirebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myFirebaseAnalytics");
                    throw null;
                }
            } catch (Exception unused2) {
                return;
            }
        }
        try {
            firebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception unused3) {
        }
    }
}
