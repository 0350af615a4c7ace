/*
 * Builds its children in code rather than from a layout: a 28dp icon, a weighted text column and a
 * 40x24dp toggle image. The setters only change those children. The row is its own click listener
 * and forwards each click to the OnToggleChangeListener, so the caller decides and draws the new
 * state.
 */
package mobi.caldador.booster.modules.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.cyvolor.DensityUtil;

/**
 * One row of the settings page: an icon, a title with a content line under it, and a toggle image
 * on the right. A click anywhere on the row is handed to the OnToggleChangeListener.
 */
public class SettingItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Called on every click of the row with no argument, so the listener must work out and show
     * the new value itself.
     */
    public interface OnToggleChangeListener {
        void onToggleChanged();
    }

    private final ImageView leftIcon;
    private final TextView mainTitle;
    private final TextView content;
    private final ImageView toggle;
    private OnToggleChangeListener listener;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Paddings are given in dp and converted to pixels: 16dp at the sides and 12dp at top and
        // bottom.
        int pad = DensityUtil.dpToPx(context, 12);
        setPadding(DensityUtil.dpToPx(context, 16), pad, DensityUtil.dpToPx(context, 16), pad);
        setClickable(true);
        setOnClickListener(this);

        leftIcon = new ImageView(context);
        addView(leftIcon, new LayoutParams(DensityUtil.dpToPx(context, 28), DensityUtil.dpToPx(context, 28)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Zero width with weight 1 makes the text column fill the space between the icon and the
        // toggle.
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        textParams.leftMargin = DensityUtil.dpToPx(context, 16);
        addView(texts, textParams);
        mainTitle = new TextView(context);
        mainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mainTitle.setTextColor(0xFF212121);
        texts.addView(mainTitle);
        content = new TextView(context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        content.setTextColor(0xFF757575);
        texts.addView(content);

        toggle = new ImageView(context);
        // Hidden until setToggleImage is called, so rows without a switch leave no empty gap for
        // it.
        toggle.setVisibility(GONE);
        addView(toggle, new LayoutParams(DensityUtil.dpToPx(context, 40), DensityUtil.dpToPx(context, 24)));
    }

    public void setLeftIcon(int drawableRes) {
        leftIcon.setImageResource(drawableRes);
    }

    public void setMainTitle(int stringRes) {
        mainTitle.setText(stringRes);
    }

    public void setToggleImage(int drawableRes) {
        toggle.setImageResource(drawableRes);
        toggle.setVisibility(VISIBLE);
    }

    public void setContent(int stringRes) {
        content.setText(stringRes);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    /**
     * Changes only the image's selected state, which shows only if its drawable reacts to that
     * state. It does not make a hidden toggle visible.
     */
    public void setToggleChecked(boolean checked) {
        toggle.setSelected(checked);
    }

    public void setItemVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /** Redraws the row with what was last set on it. */
    public void refresh() {
        // Only asks for a redraw; it does not re-read any value.
        invalidate();
    }

    public void setOnToggleChangeListener(OnToggleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks that come before a listener is set are ignored.
        if (listener != null) {
            listener.onToggleChanged();
        }
    }
}
