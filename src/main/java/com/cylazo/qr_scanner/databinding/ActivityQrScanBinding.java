/*
 * Binds the activity_qr_scan layout to typed fields for its scan overlay, camera preview and image
 * picker row. Both inflate methods inflate the layout without attaching it, attach it afterwards
 * when asked, then hand the root to bind. bind looks up the three children in a fixed order and
 * throws if any is absent.
 */
package com.cylazo.qr_scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;

import com.cylazo.qr_scanner.R;
import com.cylazo.qr_scanner.ScanOverlayView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityQrScanBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final ScanOverlayView overlayView;
    public final PreviewView previewView;
    public final LinearLayout qrCodeImage;

    private ActivityQrScanBinding(FrameLayout rootView, ScanOverlayView overlayView, PreviewView previewView, LinearLayout qrCodeImage) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.previewView = previewView;
        this.qrCodeImage = qrCodeImage;
    }

    public static ActivityQrScanBinding bind(View rootView) {
        // The id variable is updated before each lookup, so the exception names the first missing
        // view. For example, a missing preview view leaves id at R.id.previewView.
        int id = R.id.overlayView;
        ScanOverlayView scanOverlayView = (ScanOverlayView) ViewBindings.findChildViewById(id, rootView);
        if (scanOverlayView != null) {
            id = R.id.previewView;
            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(id, rootView);
            if (previewView != null) {
                id = R.id.qr_code_image;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
                if (linearLayout != null) {
                    // The root must be a FrameLayout, or this cast throws.
                    return new ActivityQrScanBinding((FrameLayout) rootView, scanOverlayView, previewView, linearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivityQrScanBinding inflate(LayoutInflater inflater) {
        // This has no parent and does not attach, so the caller must place the root view itself.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityQrScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always uses false here; attaching is done separately below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
