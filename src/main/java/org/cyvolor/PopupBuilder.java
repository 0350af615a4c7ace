/*
 * Collects a title, message resource, icon and callback through chained setters. show then builds
 * a light alert dialog from them, turns its window into a system overlay and shows it. The
 * positive button calls onConfirm. The negative button and a cancel by back both call onCancel.
 * setCallback has to come before any button is pressed, because each handler calls the callback
 * directly.
 */
package org.cyvolor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.WindowManager;

import speedupram.freeclean.boost.junkclean.R;

/**
 * A question shown over other apps (needs the overlay permission): Clean confirms, Cancel or
 * back cancels.
 */
public class PopupBuilder {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    private final Context context;
    private String title;
    /**
     * A string resource id rather than text, handed to the dialog builder's setMessage(int).
     */
    private int message;
    private Drawable icon;
    private Callback callback;

    private PopupBuilder(Context context) {
        this.context = context;
    }

    public static PopupBuilder create(Context context) {
        return new PopupBuilder(context);
    }

    public PopupBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public PopupBuilder setMessage(int message) {
        this.message = message;
        return this;
    }

    public PopupBuilder setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Wraps the bitmap with the context's resources so it is scaled for the screen density.
     */
    public PopupBuilder setIcon(Bitmap icon) {
        return setIcon(new BitmapDrawable(context.getResources(), icon));
    }

    public PopupBuilder setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle(title).setMessage(message).setIcon(icon)
                .setPositiveButton(R.string.g5, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onCancel();
                    }
                })
                .create();
        // The window type has to be set before show. On Android O and later apps may only use
        // TYPE_APPLICATION_OVERLAY, so older versions fall back to TYPE_PHONE.
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE);
        // Without the overlay permission, show throws BadTokenException. It is logged, no dialog
        // appears and the callback never runs.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            DebugLog.log("popup not allowed over other apps", e);
        }
    }
}
