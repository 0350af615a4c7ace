/*
 * Lazily created singleton that forwards getVersion to a pluggable VersionSource.
 */
package org.cyvolor;

public class VersionProvider {
	private VersionSource provider;
	
	private VersionProvider()
	{
	}
	
	static VersionProvider instance;
	
	public static VersionProvider getInstance()
	{
		if (instance == null) {
			instance = new VersionProvider();
		}
		return instance;
	}
	
	public void setProvider(VersionSource provider)
	{
		this.provider = provider;
	}
	
	public String getVersion()
	{
		// Returns "-1" until setProvider has supplied a non-null source.
		return provider != null ? provider.getVersion() : "-1";
	}
}
