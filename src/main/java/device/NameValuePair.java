/*
 * Immutable name and value pair, used as request header entries, whose equality and hash depend on
 * both fields, with nulls allowed.
 */
package device;

import java.util.Objects;

public final class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (o instanceof NameValuePair) {
            NameValuePair other = (NameValuePair) o;
            // Objects.equals counts two null fields as equal, so two pairs built from (null, null)
            // are equal.
            if (Objects.equals(this.name, other.name) && Objects.equals(this.value, other.value)) {
                result = true;
                return result;
            }
        }
        result = false;
        return result;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with multiplier 31; a null field contributes 0, which
        // keeps it consistent with equals.
        return Objects.hashCode(this.name) * 31  + Objects.hashCode(this.value);
    }

    @Override
    public final String toString() {
        Object[] values = new Object[2];
        int i = 0;
        values[0] = this.name;
        values[1] = this.value;
        String[] fieldNames;
        // The labels come from splitting the fixed string "a;b" into "a" and "b", matching
        // values[0] and values[1]; e.g. name "Host" and value "x" render as NameValuePair[a=Host,
        // b=x].
        if ("a;b".length() == 0) {
            fieldNames = new String[0];
        } else {
            fieldNames = "a;b".split(";");
        }
        StringBuilder builder = new StringBuilder();
        builder.append(NameValuePair.class.getSimpleName());
        builder.append("[");
        for (; i < fieldNames.length; i++) {
            builder.append(fieldNames[i]);
            builder.append("=");
            builder.append(values[i]);
            if (i != fieldNames.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
