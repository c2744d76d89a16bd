/*
 * Bundles three no-argument actions for LanguageActivity, chosen by the branch number given at
 * construction. Branch 0 inflates the language screen layout and builds its binding. Branch 1
 * saves the chosen language and leaves the screen. Any other value returns a private
 * SharedPreferences file named settingPrefs. Each instance runs the same branch every time it is
 * invoked.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

import com.obbetor.fullbatteryalarm.ui.activity.HomeActivity;
import com.obbetor.fullbatteryalarm.ui.activity.LanguageActivity;
import com.google.android.material.appbar.AppBarLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LanguageAction extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects what invoke runs: 0, 1, or anything else for the default branch.
     */
    public final int branch;
    public final LanguageActivity activity;

    public LanguageAction(LanguageActivity languageActivity, int i) {
        super(0);
        this.branch = i;
        this.activity = languageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int intValue = this.branch;
        LanguageActivity languageActivity = this.activity;
        switch (intValue) {
            case 0:
                // Inflated with no parent and without attaching, so the caller decides where the
                // root view goes.
                View viewInflate = languageActivity.getLayoutInflater().inflate(R.layout.activity_language, (ViewGroup) null, false);
                // i always holds the id of the view looked up last. When a lookup returns null,
                // the exception message then names exactly that missing view.
                int i = R.id.allLang;
                TextView textView = (TextView) internal.BindingUtils.findChildViewById(viewInflate, R.id.allLang);
                // Each lookup must succeed before the next one is tried. The first null falls out
                // of the nesting to the throw below.
                if (textView != null) {
                    i = R.id.appBarLayout;
                    AppBarLayout appBarLayout = (AppBarLayout) internal.BindingUtils.findChildViewById(viewInflate, R.id.appBarLayout);
                    if (appBarLayout != null) {
                        i = R.id.applyButton;
                        TextView textView2 = (TextView) internal.BindingUtils.findChildViewById(viewInflate, R.id.applyButton);
                        if (textView2 != null) {
                            i = R.id.currLangText;
                            TextView textView3 = (TextView) internal.BindingUtils.findChildViewById(viewInflate, R.id.currLangText);
                            if (textView3 != null) {
                                i = R.id.currentLang;
                                RadioButton radioButton = (RadioButton) internal.BindingUtils.findChildViewById(viewInflate, R.id.currentLang);
                                if (radioButton != null) {
                                    i = R.id.nextButton;
                                    ImageView imageView = (ImageView) internal.BindingUtils.findChildViewById(viewInflate, R.id.nextButton);
                                    if (imageView != null) {
                                        i = R.id.nextButtonConst;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) internal.BindingUtils.findChildViewById(viewInflate, R.id.nextButtonConst);
                                        if (constraintLayout != null) {
                                            i = R.id.recycleLanguage;
                                            RecyclerView recyclerView = (RecyclerView) internal.BindingUtils.findChildViewById(viewInflate, R.id.recycleLanguage);
                                            if (recyclerView != null) {
                                                // Only five of the found views go into the binding.
                                                // allLang, appBarLayout, currLangText and nextButton
                                                // are checked for presence but not stored.
                                                return new databinding.ActivityLanguageBinding((ConstraintLayout) viewInflate, textView2, radioButton, constraintLayout, recyclerView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if nextButton is absent, i still equals R.id.nextButton here, and the
                // message ends with that view's resource name.
                String resourceName = viewInflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // settingPrefs is a lazy value, and the check fails with a message naming its
                // getter if it yields null. The selectedLanguage index from the adapter is then
                // stored under "language" with apply, which writes asynchronously.
                Object prefs = languageActivity.settingPrefs.getValue();
                Intrinsics.checkNotNullExpressionValue(prefs, "<get-settingPrefs>(...)");
                ((SharedPreferences) prefs).edit().putInt("language", ((adapters.LanguageAdapter) languageActivity.languageAdapter.getValue()).selectedLanguage).apply();
                // inApp decides where the user goes after saving. Inside the app the screen just
                // closes; otherwise HomeActivity is started and this activity is not finished.
                if (languageActivity.inApp) {
                    languageActivity.finish();
                } else {
                    languageActivity.startActivity(new Intent(languageActivity, HomeActivity.class));
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Mode 0 is Context.MODE_PRIVATE.
                return languageActivity.getSharedPreferences("settingPrefs", 0);
        }
    }
}
