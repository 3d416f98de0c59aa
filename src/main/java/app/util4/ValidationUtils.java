package app.util4;

import android.content.Context;
import android.graphics.ColorFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用验证工具类
 * 提供各种条件判断和数据验证功能
 */
public class ValidationUtils {

    public static final int ZERO = 0;

    /**
     * 判断整形是否大于0
     *
     * @param value 要判断的整数
     * @return 如果值大于0返回true，否则返回false
     */
    public static boolean isPositive(int value) {
        return value > ZERO;
    }

    /**
     * 判断整形是否不等于0
     *
     * @param value 要判断的整数
     * @return 如果值不等于0返回true，否则返回false
     */
    public static boolean isNonZero(int value) {
        return value != ZERO;
    }

    /**
     * 判断整形数组不为空并且长度大于0
     *
     * @param array 要检查的整形数组
     * @return 如果数组不为空且长度大于0返回true，否则返回false
     */
    public static boolean isNonEmptyArray(int[] array) {
        return array != null && array.length > 0;
    }

    /**
     * 检查字符串中是否包含一对括号
     *
     * @param text 要检查的字符串
     * @return 如果字符串中包含括号返回true，否则返回false
     */
    public static boolean containsParentheses(String text) {
        // Matches "(" followed by any non-")" characters and then ")". "()" counts, but a lone "("
        // does not. text must not be null.
        Pattern pattern = Pattern.compile("\\([^)]*\\)");
        Matcher matcher = pattern.matcher(text);
        return matcher.find();
    }

    /**
     * 检查字符串中以百分号开头、以数字结尾的占位符数量是否大于等于2
     *
     * @param text 要检查的字符串
     * @return 如果占位符数量大于等于2返回true，否则返回false
     */
    public static boolean hasMultiplePercentPlaceholders(String text) {
        // A match runs from a "%" to the last digit before the next "%". "%1$s %2$d" gives two
        // matches. "%s %d" gives none, because it has no digit.
        String pattern = "%[^%]*\\d";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(text);

        int percentCount = 0;
        while (m.find()) {
            percentCount++;
        }

        // Returns true only with two or more matches; one placeholder gives false.
        return percentCount >= 2;
    }

    /**
     * 检查字符串是否不为空
     *
     * @param text 要检查的字符串
     * @return 如果字符串不为空返回true，否则返回false
     */
    public static boolean isNotEmpty(String text) {
        // null and "" are empty. Whitespace-only text counts as not empty.
        return !TextUtils.isEmpty(text);
    }

    /**
     * 获取颜色过滤器
     *
     * @param context 上下文
     * @param colorId 颜色资源ID
     * @return 颜色过滤器
     */
    public static ColorFilter getColorFilter(Context context, int colorId) {
        // colorId is a resource id resolved to a color. SRC_ATOP tints only the drawn pixels and
        // keeps their alpha.
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(context, colorId),
                BlendModeCompat.SRC_ATOP
        );
    }
}
