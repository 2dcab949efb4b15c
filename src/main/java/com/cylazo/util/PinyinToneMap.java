/*
 * Static lookup table from a single tone-marked pinyin vowel to its unmarked letter. It covers a,
 * e, i, o, u and ü in four tones, in lower and upper case: 6 × 4 × 2 = 48 entries. Keys are
 * one-character Strings, so callers look up text one character at a time. Unmarked letters and
 * plain ü are not keys, so get returns null for them.
 */
package com.cylazo.util;

import java.util.HashMap;

public abstract class PinyinToneMap {
    /**
     * Maps pinyin vowels carrying tone marks to their plain letters
     */
    public static final HashMap<String, String> toneMap;
    
    static {
        // hashMapOf creates the map already holding the first two pairs.
        HashMap map = kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("ā", "a"), kotlin.TuplesKt.to("á", "a"));
        map.put("ǎ", "a");
        map.put("à", "a");
        map.put("ē", "e");
        map.put("é", "e");
        map.put("ě", "e");
        map.put("è", "e");
        map.put("ī", "i");
        map.put("í", "i");
        map.put("ǐ", "i");
        map.put("ì", "i");
        map.put("ō", "o");
        map.put("ó", "o");
        map.put("ǒ", "o");
        map.put("ò", "o");
        map.put("ū", "u");
        map.put("ú", "u");
        map.put("ǔ", "u");
        map.put("ù", "u");
        // All forms of ü map to v rather than u. For example, ǖ gives v while ū gives u, which
        // keeps lü apart from lu.
        map.put("ǖ", "v");
        map.put("ǘ", "v");
        map.put("ǚ", "v");
        map.put("ǜ", "v");
        map.put("Ā", "A");
        map.put("Á", "A");
        map.put("Ǎ", "A");
        map.put("À", "A");
        map.put("Ē", "E");
        map.put("É", "E");
        map.put("Ě", "E");
        map.put("È", "E");
        map.put("Ī", "I");
        map.put("Í", "I");
        map.put("Ǐ", "I");
        map.put("Ì", "I");
        map.put("Ō", "O");
        map.put("Ó", "O");
        map.put("Ǒ", "O");
        map.put("Ò", "O");
        map.put("Ū", "U");
        map.put("Ú", "U");
        map.put("Ǔ", "U");
        map.put("Ù", "U");
        map.put("Ǖ", "V");
        map.put("Ǘ", "V");
        map.put("Ǚ", "V");
        map.put("Ǜ", "V");
        // Assigned once in the static initializer. The HashMap itself is still mutable through
        // this public field.
        toneMap = map;
    }
    
}
