/*
 * Builds string keys when each nested holder class initializes, by joining one shared prefix with
 * hyphen-separated numeric segments. Dim1Keys and Dim2Keys both read dimPrefix in their static
 * initializers, so first use of either class also initializes DimKeys and its prefix. No field is
 * final, so reassigning dimPrefix later leaves keys that were already built unchanged.
 */
package com.igexin.push.keys;

public final class DimKeys {

    /**
     * Shared head of every key below; for example, base1 becomes "dim-2-1-".
     */
    static String dimPrefix = "dim-2-";

    public static final class Dim1Keys {
        /**
         * Must stay above the keys that use it, because static initializers run in textual order
         * and a key placed above would join null, giving "null1-1".
         */
        static String base1 = DimKeys.dimPrefix + "1-";
        /**
         * Resolves to "dim-2-1-1-1"; the suffix pairs a group number with a variant index, as in
         * 16-1 and 16-2 below.
         */
        static String key1 = (base1 + "1-1");
        static String key1_2 = (base1 + "1-2");
        static String key1_3 = (base1 + "1-3");
        static String key1_4 = (base1 + "1-4");
        static String key10 = (base1 + "10-1");
        static String key11 = (base1 + "11-1");
        static String key12 = (base1 + "12-1");
        static String key13 = (base1 + "13-1");
        static String key14 = (base1 + "14-1");
        static String key15 = (base1 + "15-1");
        static String key16 = (base1 + "16-1");
        static String key162 = (base1 + "16-2");
        static String key17 = (base1 + "17-1");
        static String key172 = (base1 + "17-2");
        static String key173 = (base1 + "17-3");
        static String key174 = (base1 + "17-4");
        static String key18 = (base1 + "18-1");
        static String key182 = (base1 + "18-2");
        static String key183 = (base1 + "18-3");
        static String key184 = (base1 + "18-4");
        static String key19 = (base1 + "19-1");
        static String key2 = (base1 + "2-1");
        static String key2_2 = (base1 + "2-2");
        static String key2_3 = (base1 + "2-3");
        static String key2_4 = (base1 + "2-4");
        static String key20 = (base1 + "20-1");
        static String key21 = (base1 + "21-1");
        static String key212 = (base1 + "21-2");
        static String key213 = (base1 + "21-3");
        static String key214 = (base1 + "21-4");
        static String key22 = (base1 + "22-1");
        static String key3 = (base1 + "3-1");
        static String key4 = (base1 + "4-1");
        static String key5 = (base1 + "5-1");
        static String key6 = (base1 + "6-1");
        static String key62 = (base1 + "6-2");
        static String key63 = (base1 + "6-3");
        static String key64 = (base1 + "6-4");
        static String key7 = (base1 + "7-1");
        static String key8 = (base1 + "8-1");
        static String key9 = (base1 + "9-1");
    }

    public static final class Dim2Keys {
        /**
         * Follows the same pattern as base1 and yields "dim-2-2-" for the three package-private
         * keys after it.
         */
        static String baseKey2 = DimKeys.dimPrefix + "2-";
        static String key11 = (baseKey2 + "1-1");
        static String key21 = (baseKey2 + "2-1");
        static String key3 = (baseKey2 + "3-1");
        /**
         * These public keys skip baseKey2 and append to dimPrefix directly, so key311 is
         * "dim-2-3-1-1", not something under "dim-2-2-".
         */
        public static String key311 = (dimPrefix + "3-1-1");
        public static String key312 = (dimPrefix + "3-1-2");
        public static String key321 = (dimPrefix + "3-2-1");
        public static String key322 = (dimPrefix + "3-2-2");
        public static String key331 = (dimPrefix + "3-3-1");
        public static String key332 = (dimPrefix + "3-3-2");
        public static String key341 = (dimPrefix + "3-4-1");
        public static String key342 = (dimPrefix + "3-4-2");
        public static String key351 = (dimPrefix + "3-5-1");
        public static String key352 = (dimPrefix + "3-5-2");
        public static String key361 = (dimPrefix + "3-6-1");
        public static String key362 = (dimPrefix + "3-6-2");
        public static String key371 = (dimPrefix + "3-7-1");
        public static String key372 = (dimPrefix + "3-7-2");
        public static String key381 = (dimPrefix + "3-8-1");
        public static String key382 = (dimPrefix + "3-8-2");
        public static String key391 = (dimPrefix + "3-9-1");
        public static String key392 = (dimPrefix + "3-9-2");
        public static String key3101 = (dimPrefix + "3-10-1");
        public static String key3102 = (dimPrefix + "3-10-2");
        public static String key3111 = (dimPrefix + "3-11-1");
        public static String key3112 = (dimPrefix + "3-11-2");
        /**
         * Resolves to "dim-2-3-13-1"; each group in this run has exactly variants 1 and 2.
         */
        public static String key3131 = (dimPrefix + "3-13-1");
        public static String key3132 = (dimPrefix + "3-13-2");
    }
}
