package com.cylazo.qr_scanner;

public final class R {

    public final static class color {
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


    public final static class drawable {
        public static int qr_code = 2131231577;
        public static int qr_code_image = 2131231578;

        private drawable() {
        }
    }


    public final static class id {
        public static int overlayView = 2131364780;
        public static int previewView = 2131364920;
        public static int qr_code_image = 2131365109;

        private id() {
        }
    }

    public final static class layout {
        public static int activity_qr_scan = 2131558576;

        private layout() {
        }
    }

    public final static class string {

        public static int photo_album = 2131952805;


        private string() {
        }
    }

    public final static class style {
        public static int Theme_CylaZo = 2132018064;

        private style() {
        }
    }
}
