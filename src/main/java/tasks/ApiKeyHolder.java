/*
 * Immutable pairing of an API key object with an int featureId, both set once.
 */
package tasks;

public final class ApiKeyHolder {
    public final n4.b_2 apiKey;
    public final int featureId;

    public ApiKeyHolder(n4.b_2 apiKey, int featureId) {
        u2.f_2.p(apiKey);
        this.apiKey = apiKey;
        this.featureId = featureId;
    }
}
