package text;

/** Shared last step of the data classes' toString(): appends the last value and the closing text. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String appendAndClose(StringBuilder builder, String value, String close) {
        builder.append(value);
        builder.append(close);
        // Returns the builder's whole text. The builder keeps what was appended, and a null value
        // appends "null".
        return builder.toString();
    }
}
