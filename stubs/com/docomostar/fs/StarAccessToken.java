/* Stand-in for the phone runtime's storage access token. */
package com.docomostar.fs;

public class StarAccessToken {
	StarAccessToken() {
	}
}
