package mobi.caldador.booster.modules.photomanager.similarphoto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A photo grid that sits inside a list or card: it takes the height of all its rows and does not scroll. */
public class DuplicatePhotoGridView extends GridView {

    public DuplicatePhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
