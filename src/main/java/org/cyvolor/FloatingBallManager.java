/*
 * show adds the ball window, and a tap on the ball calls togglePanel, which builds or removes the
 * panel window. The two fields hold the views currently attached to the window manager, and null
 * means not shown. Every removal goes through remove(), which returns null for assigning back. If
 * adding a window fails, its field stays null, so show or a later tap can try again.
 */
package org.cyvolor;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mobi.caldador.booster.modules.floatingBall.FloatingBallSettingView;
import mobi.caldador.booster.modules.phoneBoost.PhoneBoostActivity;
import speedupram.freeclean.boost.junkclean.R;

/**
 * The floating ball: a small overlay at the screen's edge; a tap opens (or closes) its panel of
 * switches (Wi-Fi, mobile data, flashlight, ringer, Bluetooth) and a button that starts phone boost.
 */
public class FloatingBallManager {

    private static final FloatingBallManager instance = new FloatingBallManager();
    private View ball;
    private View panel;

    public static FloatingBallManager getInstance() {
        return instance;
    }

    public boolean isShowing() {
        // Only the ball counts as showing, whether or not the panel is open.
        return ball != null;
    }

    public void show() {
        if (ball != null) {
            return;
        }
        Context context = AppContext.get();
        ImageView view = new ImageView(context);
        view.setImageResource(R.drawable.floating_ball);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel();
            }
        });
        // The ball is kept only once the window manager has accepted it.
        if (add(view, Gravity.END | Gravity.CENTER_VERTICAL)) {
            ball = view;
        }
    }

    public void hide() {
        // Removes whichever windows are attached, and clears both fields through remove's null.
        ball = remove(ball);
        panel = remove(panel);
    }

    private void togglePanel() {
        // A second tap on the ball closes the open panel instead of opening another.
        if (panel != null) {
            panel = remove(panel);
            return;
        }
        Context context = AppContext.get();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundResource(R.color.floating_panel);
        // One switch row for each type from 1 to 5, in that order, each set up by setInfo.
        for (int type = 1; type <= 5; type++) {
            FloatingBallSettingView row = new FloatingBallSettingView(context);
            row.setInfo(type);
            view.addView(row);
        }
        Button boost = new Button(context);
        boost.setText(R.string.jp);
        boost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is closed before the phone boost activity starts. NEW_TASK is required
                // to start an activity from the application context.
                panel = remove(panel);
                AppContext.get().startActivity(new Intent(AppContext.get(), PhoneBoostActivity.class)
                        .putExtra("source", "Ball").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        view.addView(boost);
        if (add(view, Gravity.CENTER)) {
            panel = view;
        }
    }

    private static WindowManager windowManager() {
        return (WindowManager) AppContext.get().getSystemService(Context.WINDOW_SERVICE);
    }

    /** false when the overlay can't be added (no permission to draw over other apps). */
    private static boolean add(View view, int gravity) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        try {
            windowManager().addView(view, params);
            return true;
        } catch (RuntimeException e) {
            DebugLog.log("FloatingBallManager", e);
            return false;
        }
    }

    /**
     * Always returns null, so "field = remove(field)" both detaches the view and clears the field.
     */
    private static View remove(View view) {
        if (view != null) {
            windowManager().removeView(view);
        }
        return null;
    }
}
