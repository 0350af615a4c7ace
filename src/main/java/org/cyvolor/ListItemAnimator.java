/*
 * Changes only the add animation of the default animator; removals, moves and changes keep the
 * stock behaviour.
 */
package org.cyvolor;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Rows added to the list slide in from the right one after another, 120 ms apart.
 */
public class ListItemAnimator extends DefaultItemAnimator {

    static final long STEP = 120;

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setAlpha(0f);
        view.setTranslationX(view.getResources().getDisplayMetrics().widthPixels);
        // The row at position 3 waits 3 × 120 = 360 ms and lands at 480 ms; setListener(null)
        // drops any listener left on the view's shared animator by earlier animations.
        view.animate().setListener(null).alpha(1f).translationX(0f).setDuration(STEP)
                .setStartDelay(holder.getLayoutPosition() * STEP)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAddFinished(holder);
                    }
                }).start();
        // False tells RecyclerView the animation has already started and needs no
        // runPendingAnimations call; the end action reports completion.
        return false;
    }
}
