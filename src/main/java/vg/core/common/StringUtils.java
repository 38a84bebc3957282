package vg.core.common;

public class StringUtils {

    /**
     * True for null, for empty text and for text of whitespace only.
     */
    public static boolean isBlank(String s){
        return s==null || s.isBlank();
    }
}
