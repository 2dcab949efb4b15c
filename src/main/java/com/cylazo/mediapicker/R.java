package com.cylazo.mediapicker;

public final class R {

    public static final class color {
        public static int black = 2131099689;
        public static int purple_200 = 2131100985;
        public static int purple_500 = 2131100986;
        public static int purple_700 = 2131100987;
        public static int teal_200 = 2131101008;
        public static int teal_700 = 2131101009;
        public static int white = 2131101105;

        private color() {
        }
    }

    public static final class style {
        public static int Theme_CylaZo = 2132018064;

        private style() {
        }
    }

    public static final class xml {
        public static int media_picker_file_paths = 2132148233;

        private xml() {
        }
    }
}
