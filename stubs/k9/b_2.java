/*
 * Stand-in for a renamed part of Firebase Crashlytics (not served here) that crashlytics.ndk names;
 * no job of the app runs through it. One rollout assignment as the report keeps it.
 */
package k9;

public final class b_2 {
    public final String rolloutId;
    public final String variantId;
    public final String parameterValue;
    public final String parameterKey;
    public final long templateVersion;

    public b_2(String rolloutId, String variantId, String parameterValue, String parameterKey, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterValue = parameterValue;
        this.parameterKey = parameterKey;
        this.templateVersion = templateVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b_2)) {
            return false;
        }
        b_2 other = (b_2) o;
        return rolloutId.equals(other.rolloutId) && variantId.equals(other.variantId)
                && parameterValue.equals(other.parameterValue) && parameterKey.equals(other.parameterKey)
                && templateVersion == other.templateVersion;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(rolloutId, variantId, parameterValue, parameterKey, templateVersion);
    }
}
