// Stand-in for the AdMob SDK's ad request (no ad server can be had here): it only collects the
// keywords that the app sends with a request.
package com.google.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {
	final Set<String> keywords = new LinkedHashSet<String>();

	public AdRequest addKeyword(String keyword) {
		keywords.add(keyword);
		return this;
	}
}
