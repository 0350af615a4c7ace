/*
 * Supplies the string that VersionProvider returns once this source is registered.
 */
package org.cyvolor;

public interface VersionSource {
	public String getVersion();
}
