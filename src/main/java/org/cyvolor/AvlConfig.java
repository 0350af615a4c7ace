/*
 * Gson data model for the AVL configuration: a version, two scan intervals, a segment id and a
 * nested url block. The url block maps a config file name to its download address. Field
 * initializers supply the values for keys missing from the JSON.
 */
package org.cyvolor;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AvlConfig implements ConfigData {

    @SerializedName(value = "version")
    public long version = 1;

    @SerializedName(value = "security_scan")
    public long securityScanInterval = 60;

    @SerializedName(value = "sd_scan")
    public long sdScanInterval = 120;

    @Override
    public boolean isWhiteBlackConfig() {
		return false;
    }

    @SerializedName(value = "url")
	public UrlConfig urlConfig;

	public UrlConfig getUrlConfig() {
		return urlConfig;
	}

	@SerializedName(value = "segment_id")
	public String segmentId = "";

    @Override
    public long getVersion() {
        return version;
    }

	public class UrlConfig {
		@SerializedName(value = "avl")
		private String avlUrl;

		@SerializedName(value = "white_black")
		private String whiteBlackUrl;


		/**
		 * The match is case-insensitive on the two known names. An empty or null name returns "",
		 * and so does any other name. A known name returns its stored field, which is null if the
		 * JSON lacked that key.
		 */
		public String getUrl(String fileName) {
			if (TextUtils.isEmpty(fileName)) {
				return "";
			}
			if (fileName.equalsIgnoreCase("avl.json")) {
				return avlUrl;
			} else if (fileName.equalsIgnoreCase("white_black.json")) {
				return whiteBlackUrl;
			}
			return "";
		}
	}
}
