package databinding;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_language that the language screen uses: the button label (applyButton), the
 * current-language radio button (currentLang), the button row (nextButtonConst) and the list
 * (recycleLanguage).
 */
public final class ActivityLanguageBinding {
    public final ConstraintLayout root;
    public final TextView nextButtonText;
    public final RadioButton selectedLanguage;
    public final ConstraintLayout nextButtonConst;
    public final RecyclerView languageList;

    public ActivityLanguageBinding(ConstraintLayout root, TextView nextButtonText, RadioButton selectedLanguage,
            ConstraintLayout nextButtonConst, RecyclerView languageList) {
        this.root = root;
        this.nextButtonText = nextButtonText;
        this.selectedLanguage = selectedLanguage;
        this.nextButtonConst = nextButtonConst;
        this.languageList = languageList;
    }
}
