// Stand-in for the result page's ad manager (an outside ad service that is not rebuilt here): it
// never has an ad and leaves the container empty.
package org.cyvolor;

import android.content.Context;
import android.widget.RelativeLayout;

public class ResultAdManager {

    private static final ResultAdManager INSTANCE = new ResultAdManager();

    public static ResultAdManager getInstance(Context context) {
        return INSTANCE;
    }

    public void load(String key, ResultAdConfig config) {
    }

    public static class ResultAdConfig {

        public ResultAdConfig(ResultAdConfigBuilder builder) {
        }

        public static class ResultAdConfigBuilder {

            public ResultAdConfigBuilder setAdContainer(RelativeLayout container) {
                return this;
            }
        }
    }
}
