/* Stand-in for the phone runtime's storage service: hands out access tokens. */
package com.docomostar.fs;

public class StarStorageService {
	public static StarAccessToken getAccessToken(int accessRight, int shareMode) {
		return new StarAccessToken();
	}
}
