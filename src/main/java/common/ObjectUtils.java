package common;

import java.util.Arrays;
import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Equal, or both null. */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** A hash of the values together (null counts as 0). */
    public static int hashOf(Object... values) {
        return Arrays.hashCode(values);
    }

    /** Null, empty or only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
