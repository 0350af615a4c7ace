/*
 * Overriding this setText overload also covers plain setText(CharSequence) calls, since those pass
 * through it, so every text set on the view is checked for a slash.
 */
package mobi.caldador.booster.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

/**
 * Shows a proportion such as "3.1 GB/4.0 GB" with the part before the slash larger.
 */
public class ProportionTextView extends AppCompatTextView {

    public ProportionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        int slash = text == null ? -1 : TextUtils.indexOf(text, '/');
        // A missing slash, or one at index 0, leaves the text as it is. "3.1 GB/4.0 GB" has its
        // slash at index 6, so characters 0 to 5 are drawn 1.4 times larger.
        if (slash > 0) {
            SpannableString proportion = new SpannableString(text);
            proportion.setSpan(new RelativeSizeSpan(1.4f), 0, slash, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = proportion;
        }
        super.setText(text, type);
    }
}
