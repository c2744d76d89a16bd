/*
 * Room entity holding one row of the charging_history table: a charge session's quality label,
 * charger type, three duration counts and start and end values. The constructor rejects null
 * strings. equals and hashCode compare every field including the generated id, so the class acts
 * as a value type over all eight columns.
 */
package charging;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "charging_history")
public final class ChargingHistory {
    /**
     * Boxed so it can be null before Room assigns a generated key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public final Integer id;

    public String chargeQuality;

    public int chargeDuration;

    public int fullChargeDuration;

    public int overchargeDuration;

    public String chargerType;

    /**
     * Only chargeStart and id are final; chargeEnd, the durations and the two strings can be
     * changed after construction.
     */
    public final int chargeStart;

    public int chargeEnd;

    @Override
    public final String toString() {
        return "ChargingHistory(id=" + this.id + ", chargeQuality=" + this.chargeQuality + ", chargeDuration=" + this.chargeDuration + ", fullChargeDuration=" + this.fullChargeDuration + ", overchargeDuration=" + this.overchargeDuration + ", chargerType=" + this.chargerType + ", chargeStart=" + this.chargeStart + ", chargeEnd=" + this.chargeEnd + ')';
    }

    public ChargingHistory(Integer id, String chargeQuality, int chargeDuration, int fullChargeDuration, int overchargeDuration, String chargerType, int chargeStart, int chargeEnd) {
        // Kotlin's parameter check throws if either string is null, which lets hashCode call their
        // hashCode directly.
        Intrinsics.checkNotNullParameter(chargeQuality, "chargeQuality");
        Intrinsics.checkNotNullParameter(chargerType, "chargerType");
        this.id = id;
        this.chargeQuality = chargeQuality;
        this.chargeDuration = chargeDuration;
        this.fullChargeDuration = fullChargeDuration;
        this.overchargeDuration = overchargeDuration;
        this.chargerType = chargerType;
        this.chargeStart = chargeStart;
        this.chargeEnd = chargeEnd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChargingHistory)) {
            return false;
        } else {
            ChargingHistory history = (ChargingHistory) other;
            // Ids take part, so two rows with identical data but different ids are unequal, while
            // two unsaved rows with null ids and equal data compare equal.
            if (!Intrinsics.areEqual(this.id, history.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.chargeQuality, history.chargeQuality)) {
                return false;
            } else if (this.chargeDuration != history.chargeDuration) {
                return false;
            } else if (this.fullChargeDuration != history.fullChargeDuration) {
                return false;
            } else if (this.overchargeDuration != history.overchargeDuration) {
                return false;
            } else if (!Intrinsics.areEqual(this.chargerType, history.chargerType)) {
                return false;
            } else if (this.chargeStart != history.chargeStart) {
                return false;
            } else {
                return this.chargeEnd == history.chargeEnd;
            }
        }
    }

    @Override
    public final int hashCode() {
        Integer idValue = this.id;
        // A null id hashes as 0. Each field is folded in as result * 31 + next, wrapping on int
        // overflow; for example, an id of 2 contributes 2 * 31^7 before wrapping.
        if (idValue == null) {
            idValue = 0;
        }

        return ((((((idValue * 31 + this.chargeQuality.hashCode()) * 31 + this.chargeDuration) * 31 + this.fullChargeDuration) * 31 + this.overchargeDuration) * 31 + this.chargerType.hashCode()) * 31 + this.chargeStart) * 31 + this.chargeEnd;
    }
}
