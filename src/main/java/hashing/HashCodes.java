package hashing;

/** Shared step of the data classes' hashCode(): folds one string field into the running hash. */
public final class HashCodes {

    private HashCodes() {
    }

    public static int combine(String value, int hash, int multiplier) {
        // value must not be null. The hash is added first, then multiplied, and int overflow
        // wraps. For example, hash 1, "a" (97) and multiplier 31 give 3038.
        return (hash + value.hashCode()) * multiplier;
    }
}
