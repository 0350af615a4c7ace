package org.cyvolor;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** Settings of the ImageEngine (Universal Image Loader's configuration). */
public class ImageEngineConfig {
    final ImageLoaderConfiguration configuration;

    private ImageEngineConfig(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class Builder {
        private final ImageLoaderConfiguration.Builder builder;

        public Builder(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        public Builder poolSize(int threads) {
            builder.threadPoolSize(threads);
            return this;
        }

        public Builder priority(int priority) {
            builder.threadPriority(priority);
            return this;
        }

        /** Keeps one decoded size of each image in memory. */
        public Builder singleSizeCache() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        public ImageEngineConfig build() {
            return new ImageEngineConfig(builder.build());
        }
    }
}
