package mobi.caldador.booster.modules.photomanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A card of the photo manager that dims while it is pressed. */
public class TouchLinearLayout extends LinearLayout {

    public TouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.6f : 1f);
    }
}
