package org.cyvolor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * White/blacklist configuration data model: a version number, a list of
 * whitelisted items and a list of blacklisted items.
 * </p>
 *
 */
public class WhiteBlackConfig implements ConfigData {

	/**
	 * Version number of the configuration.
	 */
	@SerializedName(value = "version")
	public long version = 1;

	/**
	 * List of whitelisted items.
	 */
	@SerializedName(value = "white")
	public List<String> whiteList = new ArrayList<String>();

	/**
	 * List of blacklisted items.
	 */
	@SerializedName(value = "black")
	public List<String> blackList = new ArrayList<String>();

    @Override
    public long getVersion() {
        return version;
    }

    @Override
    public boolean isWhiteBlackConfig() {
        // This type answers true. AvlConfig answers false.
        return true;
    }
}
