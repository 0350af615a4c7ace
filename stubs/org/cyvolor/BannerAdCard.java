// Stand-in for the ad network's banner (an outside service that is not rebuilt here): it never has
// an ad and leaves the card empty.
package org.cyvolor;

import android.support.v7.widget.CardView;

public class BannerAdCard {

    public BannerAdCard(String placementId) {
    }

    public void bind(CardView card) {
    }
}
