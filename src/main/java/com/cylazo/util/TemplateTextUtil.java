/*
 * Cleans template text by tokenising it with a regex and rebuilding it with single spaces.
 */
package com.cylazo.util;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public abstract class TemplateTextUtil {
    /**
     * Matches # followed by one or more characters outside the ASCII and full-width punctuation
     * ranges and whitespace, such as letters and digits. Group 1 captures the tag text.
     */
    public static String hashtagRegex = "#([^\\x20-\\x2f\\x3a-\\x40\\x5b-\\x60\\x7b-\\x7f\\uff00-\\uff0f\\uff1a-\\uff20\\uff3b-\\uff40\\uff5b-\\uff5f\\s]+)";
    
    /**
     * Joins the words of the text with spaces, replacing each {{...}} block by the first of its '|'-separated options.
     */
    public static String formatTemplate(String str) {
        String resultStr = "";
        ArrayList<String> arrayList = new ArrayList<>();
        if (str != null) {
            // A token is either a {{...}} block with no braces inside, which may contain spaces,
            // or a run of non-space, non-brace characters. Stray braces therefore drop out: "a{b"
            // yields tokens a and b.
            Pattern compile = Pattern.compile("\\{\\{[^\\{\\{\\}\\}]+\\}\\}|[^\\{\\{\\}\\}\\s]+");
            Matcher matcher = compile.matcher(str);
            while (matcher.find()) {
                String group = matcher.group();
                arrayList.add(group);
            }
        }
        for (String token : arrayList) {
            String trimmed = token.trim();
            resultStr = resultStr + " " + (token.startsWith("{{") ? trimmed.replace("{", "").replace("}", "").split("\\|")[0] : trimmed);
        }
        // The trim removes the leading space added before the first token.
        return resultStr.trim();
    }
    
}
