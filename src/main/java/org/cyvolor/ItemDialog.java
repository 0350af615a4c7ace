/*
 * Shows one junk item's icon, title, formatted total size and paths, and forwards the Clean,
 * Cancel and Power boost buttons to the two listeners set after construction. Back press or an
 * outside tap reaches the same onCancel as the Cancel button, and no button dismisses the dialog
 * itself, so the Callback decides when it closes.
 */
package org.cyvolor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import speedupram.freeclean.boost.junkclean.R;

/**
 * A junk item's details: icon, name, size and its paths, with Clean and Cancel; a running app
 * also gets Power boost.
 */
public class ItemDialog extends Dialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public interface ActionListener {
        void onPowerBoost();
    }

    /**
     * Both listeners are called without a null check, so setCallback must come before the dialog
     * is shown, and setActionListener before any item that shows the boost button.
     */
    private Callback callback;
    private ActionListener actionListener;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView sizeView;
    private final TextView pathsView;
    private final View boostButton;

    public ItemDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.junk_item_dialog);
        iconView = findViewById(R.id.junk_dialog_icon);
        titleView = findViewById(R.id.junk_dialog_title);
        sizeView = findViewById(R.id.junk_dialog_size);
        pathsView = findViewById(R.id.junk_dialog_paths);
        boostButton = findViewById(R.id.junk_dialog_boost);
        findViewById(R.id.junk_dialog_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
            }
        });
        findViewById(R.id.junk_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancel();
            }
        });
        boostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onPowerBoost();
            }
        });
        // Needed because closing by back press or outside tap never passes through the Cancel
        // button's listener.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onCancel();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setItem(JunkItem item) {
        iconView.setImageDrawable(item.getIconDrawable());
        titleView.setText(item.getTitle());
        sizeView.setText(SizeFormatter.format(item.getTotalSize()));
        pathsView.setText(TextUtils.join("\n", item.getPaths()));
        // Only running-app items get Power boost; for any other item the button is removed from
        // the layout.
        boostButton.setVisibility(item instanceof CleanItem ? View.VISIBLE : View.GONE);
    }

    /** Lists the junk paths that lie in the item's folders, or else the item's own paths. */
    public void setItem(JunkItem item, List<String> junkPaths) {
        setItem(item);
        List<String> shown = new ArrayList<>();
        for (String path : junkPaths) {
            for (String own : item.getPaths()) {
                // The added slash matches whole folders only: own path /sdcard/a matches
                // /sdcard/a/x.tmp but not /sdcard/ab/x.tmp, and the folder itself is never listed.
                if (path.startsWith(own + "/")) {
                    shown.add(path);
                }
            }
        }
        // With no match, the own paths written by setItem(item) stay on screen.
        if (!shown.isEmpty()) {
            pathsView.setText(TextUtils.join("\n", shown));
        }
    }
}
