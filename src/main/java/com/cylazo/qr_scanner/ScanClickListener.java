package com.cylazo.qr_scanner;

import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

/**
     * 点击时启动图片选择
     */
    public final class ScanClickListener implements View.OnClickListener{

        public final QrScanActivity activity;
        public ScanClickListener(QrScanActivity activity) {
            this.activity = activity;
        }


        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        @Override
        public void onClick(View v) {
            // Opens the image picker through the activity's launcher; the second argument is null.
            this.activity.imagePickerLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build(), null);
        }


    }
