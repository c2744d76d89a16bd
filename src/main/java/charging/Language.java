/*
 * Immutable description of a selectable language: its English name, its own-language name, a
 * locale string and an int flag id, compared by value across all four fields.
 */
package charging;

import kotlin.jvm.internal.Intrinsics;

public final class Language {
    public final String engLang;
    public final String selfLang;
    public final String locale;
    public final int flagId;

    @Override
    public final String toString() {
        return "Language(engLang=" + this.engLang + ", selfLang=" + this.selfLang + ", locale=" + this.locale + ", flagId=" + this.flagId + ')';
    }

    @Override
    public final int hashCode() {
        // Folds the three string hashes and flagId as result * 31 + next. All three strings must
        // be non-null, because the constructor does not check them.
        int engHash = this.engLang.hashCode();
        int result = (engHash * 31 + this.selfLang.hashCode()) * 31 + this.locale.hashCode();
        return result * 31 + this.flagId;
    }

    @Override
    public final boolean equals(Object other) {
        // The same object is equal at once; any other object must be a Language that matches on
        // every field.
        if (this != other) {
            if (other instanceof Language) {
                Language language = (Language) other;
                if (Intrinsics.areEqual(this.engLang, language.engLang) && Intrinsics.areEqual(this.selfLang, language.selfLang) && Intrinsics.areEqual(this.locale, language.locale) && this.flagId == language.flagId) {
                    return true;
                }

                return false;
            }

            return false;
        }
        return true;
    }

    public Language(String engLang, String selfLang, String locale, int flagId) {
        super();
        this.engLang = engLang;
        this.selfLang = selfLang;
        this.locale = locale;
        this.flagId = flagId;
    }
}
