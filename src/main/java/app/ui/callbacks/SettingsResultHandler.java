/*
 * An activity result callback for the settings screen. Mode 0 takes the ringtone picker's result,
 * saves the picked ringtone under "ringtone" and shows its name. Any other mode receives a Boolean
 * result and then opens the ringtone picker.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obbetor.fullbatteryalarm.ui.activity.SettingActivity;

public final class SettingsResultHandler implements ActivityResultCallback {
    public final int mode;
    public final SettingActivity settings;

    @Override
    public final void onActivityResult(Object p0) {
        int mode = this.mode;
        SettingActivity settings = this.settings;
        switch (mode) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) p0;
                String str = "Selected " + activityResult;
                System.out.println(str);
                // -1 is RESULT_OK, so a cancelled picker leaves the stored ringtone untouched.
                if (activityResult.getResultCode() == -1) {
                    Intent getResultCode = activityResult.getData();
                    Uri res;
                    if (getResultCode != null) {
                        res = (Uri) getResultCode.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                    } else {
                        res = null;
                    }
                    // String.valueOf turns a null Uri into the text "null". A picker result
                    // without a Uri, such as silent, therefore still overwrites the preference,
                    // while the label is only updated for a real Uri.
                    settings.getSettingPrefsEditor().putString("ringtone", String.valueOf(res)).apply();
                    if (res != null) {
                        String ringtoneName = settings.getRingtoneName(res);
                        settings.getBinding().ringtoneText.setText(ringtoneName);
                    }
                }
                return;
            }
            default: {
                Boolean it = (Boolean) p0;
                // The Boolean result is not checked, so the picker opens whatever value arrives.
                SettingActivity.launchRingtonePicker(settings);
                return;
            }
        }

    }

    public SettingsResultHandler(SettingActivity settingActivity, int i) {
        this.mode = i;
        this.settings = settingActivity;
    }
}
