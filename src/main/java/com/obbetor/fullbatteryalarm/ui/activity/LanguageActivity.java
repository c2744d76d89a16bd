/*
 * Language picker that reads the saved language index from the settings prefs and shows that
 * language, with its English and native names and its flag, in a checked radio button. It passes
 * the same index to the shared adapter so the list highlights it. setupLanguages runs in both
 * onCreate and onResume, so the selection is refreshed whenever the screen comes back. The inApp
 * intent extra switches the button label to "Apply", and the next button is bound to
 * LanguageAction(this, 1).
 */
package com.obbetor.fullbatteryalarm.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.LanguageAdapter;

import app.ui.callbacks.LanguageAction;
import app.ui.callbacks.SimpleFactory;

import clicks.ViewClickBinder;

import databinding.ActivityLanguageBinding;

import androidx.core.content.ContextCompat;

import charging.Language;

import app.language.Languages;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LanguageActivity extends BaseActivity {

    /**
     * Set from the intent extra in onCreate, false when the extra is absent, and read by
     * setupLanguages to choose the button label.
     */
    public boolean inApp;

    /**
     * A single lazy instance, so each setupLanguages call updates and re-attaches the same
     * adapter.
     */
    public final Lazy languageAdapter = LazyKt.lazy(SimpleFactory.SECOND_FACTORY_INSTANCE);

    public final Lazy settingPrefs = LazyKt.lazy(new LanguageAction(this, 2));

    public final Lazy binding = LazyKt.lazy(new LanguageAction(this, 0));

    private final void setupLanguages() {
        if (this.inApp) {
            getBinding().nextButtonText.setText("Apply");
        }
        System.out.println("Language Started");
        // The default is 0, the first language. The stored value is used directly as an index into
        // Languages.list, so it must lie within that list.
        int languageIndex = ((SharedPreferences) this.settingPrefs.getValue()).getInt("language", 0);
        Language language = (Language) Languages.list.get(languageIndex);
        RadioButton radioButton = getBinding().selectedLanguage;
        radioButton.setChecked(true);
        radioButton.setText(language.engLang + " (" + language.selfLang + ")");
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, language.flagId), null);
        System.out.println("2343.54534");
        LanguageAdapter languageAdapter = (LanguageAdapter) this.languageAdapter.getValue();
        // selectedPosition is set before setAdapter so the list draws with the saved language
        // already selected.
        languageAdapter.selectedPosition = languageIndex;
        getBinding().languageList.setAdapter((LanguageAdapter) this.languageAdapter.getValue());
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        getBinding().languageList.setLayoutManager(new LinearLayoutManager(this, 1, false));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        this.inApp = getIntent().getBooleanExtra("inApp", false);
        setupLanguages();
        ConstraintLayout nextButtonConst = getBinding().nextButtonConst;
        ViewClickBinder.onClick(nextButtonConst, new LanguageAction(this, 1));
        logEvent("language_act_on_create");
    }

    @Override
    public final void onResume() {
        // On first launch onResume follows onCreate, so setupLanguages runs twice. Both runs give
        // the same result, because each one reads the saved index again.
        setupLanguages();
        super.onResume();
    }

    public final ActivityLanguageBinding getBinding() {
        return (ActivityLanguageBinding) this.binding.getValue();
    }
}
