package pdf.parser;

import java.util.HashMap;
import java.util.Map;

/**
 * What a parse of one PDF shares: its indirect objects by object number.
 */
public class ParseContext {
    public final Map<Integer, Object> objects = new HashMap<>();
}
