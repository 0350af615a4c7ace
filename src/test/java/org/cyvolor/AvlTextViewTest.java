/*
 * Inflates layout cc under AppTheme and checks that the AvlTextView with id pw takes its auto-size
 * type and background tint from the layout.
 */
package org.cyvolor;

import android.support.v4.content.ContextCompat;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import speedupram.freeclean.boost.junkclean.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AvlTextViewTest {

    @Test
    public void takesBackgroundTintAndAutoSizeFromTheLayout() {
        // Wrapping the application in AppTheme lets theme attributes used by the layout resolve as
        // they do in the app.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View page = LayoutInflater.from(context).inflate(R.layout.cc, null);
        AvlTextView button = page.findViewById(R.id.pw);

        // 1 is TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM.
        assertEquals(1, button.getAutoSizeTextType());
        assertEquals(ContextCompat.getColor(context, R.color.colorAccent),
                button.getSupportBackgroundTintList().getDefaultColor());
    }
}
