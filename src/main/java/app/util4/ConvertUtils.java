package app.util4;

/**
 * 类型转换工具类，用于将Object类型安全地转换为其他类型
 */
public class ConvertUtils {

    /**
     * 将Object转换为boolean类型
     *
     * @param object 要转换的对象
     * @return 转换后的boolean值
     */
    public static boolean toBoolean(Object object) {
        return toBoolean(object, false);
    }

    /**
     * 将Object转换为boolean类型，对象为null时返回false，转换失败则返回默认值
     *
     * @param object       要转换的对象
     * @param defaultValue 默认值
     * @return 转换后的boolean值或默认值
     */
    public static boolean toBoolean(Object object, boolean defaultValue) {
        if (object == null) {
            // null gives false even when defaultValue is true.
            return false;
        }
        try {
            // Any text other than exactly "false" after trimming is true. "0", "no" and "FALSE"
            // all give true, because the match is case-sensitive.
            return !"false".equals(object.toString().trim().trim());
        } catch (Exception ignored) {
        }
        // Reached only if toString throws.
        return defaultValue;
    }

    /**
     * 将Object转换为double类型
     *
     * @param object 要转换的对象
     * @return 转换后的double值
     */
    public static double toDouble(Object object) {
        return toDouble(object, 0);
    }

    /**
     * 将Object转换为double类型，如果转换失败则返回默认值
     *
     * @param object       要转换的对象
     * @param defaultValue 默认值
     * @return 转换后的double值或默认值
     */
    public static double toDouble(Object object, int defaultValue) {
        // The int default is widened to double.
        if (object == null) {
            return defaultValue;
        }
        double d;
        try {
            // parseDouble also accepts "NaN", "Infinity", exponents such as "1e3" and a trailing
            // "d" or "f".
            d = Double.parseDouble(object.toString().trim());
        } catch (Exception e) {
            return defaultValue;
        }
        return d;
    }

    /**
     * 将Object转换为float类型
     *
     * @param object 要转换的对象
     * @return 转换后的float值
     */
    public static float toFloat(Object object) {
        return toFloat(object, 0);
    }

    /**
     * 将Object转换为float类型，如果转换失败则返回默认值
     *
     * @param object       要转换的对象
     * @param defaultValue 默认值
     * @return 转换后的float值或默认值
     */
    public static float toFloat(Object object, long defaultValue) {
        if (object == null) {
            // The long default is converted to float, so large values lose precision.
            return defaultValue;
        }
        float f;
        try {
            // Out-of-range text such as "1e40" parses to Infinity and does not fall back to the
            // default.
            f = Float.parseFloat(object.toString().trim());
        } catch (Exception e) {
            return defaultValue;
        }
        return f;
    }

    /**
     * 将Object转换为int类型
     *
     * @param object 要转换的对象
     * @return 转换后的int值
     */
    public static int toInt(Object object) {
        return toInt(object, 0);
    }

    /**
     * 将Object转换为int类型，含小数点时只取最后一个小数点前的部分，如果转换失败则返回默认值
     *
     * @param object       要转换的对象
     * @param defaultValue 默认值
     * @return 转换后的int值或默认值
     */
    public static int toInt(Object object, int defaultValue) {
        if (object == null) {
            return defaultValue;
        }
        int j;
        try {
            String tmp = object.toString().trim();
            if (tmp.contains(".")) {
                // Keeps the text before the last dot, truncating without rounding. "12.9" gives 12
                // and "-3.7" gives -3. "1.2.3" becomes "1.2", which fails and gives the default.
                // ".5" becomes "", which also gives the default.
                j = Integer.parseInt(tmp.substring(0, tmp.lastIndexOf(".")));
            } else {
                // Values outside int range, such as "3000000000", throw and return the default.
                j = Integer.parseInt(tmp);
            }
        } catch (Exception e) {
            return defaultValue;
        }
        return j;
    }

    /**
     * 将Object转换为long类型
     *
     * @param object 要转换的对象
     * @return 转换后的long值
     */
    public static long toLong(Object object) {
        return toLong(object, 0L);
    }

    /**
     * 将Object转换为long类型，含小数点时只取最后一个小数点前的部分，如果转换失败则返回默认值
     *
     * @param object       要转换的对象
     * @param defaultValue 默认值
     * @return 转换后的long值或默认值
     */
    public static long toLong(Object object, long defaultValue) {
        if (object == null) {
            return defaultValue;
        }
        long j;
        try {
            String tmp = object.toString().trim();
            if (tmp.contains(".")) {
                // Same truncation as toInt, within long range. "12.9" gives 12.
                j = Long.parseLong(tmp.substring(0, tmp.lastIndexOf(".")));
            } else {
                j = Long.parseLong(tmp);
            }
        } catch (Exception e) {
            return defaultValue;
        }
        return j;
    }

    /**
     * 将Object转换为String类型
     *
     * @param object 要转换的对象
     * @return 转换后的String值，对象为null时返回空字符串
     */
    public static String toStr(Object object) {
        String str = "";
        try {
            // A null object throws here and is caught, so "" is returned.
            str = object.toString();
        } catch (Exception ignored) {
        }
        return str;
    }

    /**
     * 未检查的类型转换，对象为null时返回默认值
     *
     * @param object       要转换的对象
     * @param defaultValue 默认值
     * @param <T>          目标类型
     * @return 转换后的值或默认值
     */
    @SuppressWarnings("unchecked")
    public static <T> T castOrDefault(Object object, T defaultValue) {
        if (object == null) {
            return defaultValue;
        }
        // The cast is unchecked, so a wrong type fails with ClassCastException where the caller
        // uses the result, not here.
        return (T) object;
    }

}
