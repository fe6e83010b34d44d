// Stand-in for the maker's "more apps" library, which is not served: its settings.
package com.moreapps.collections;

public class CCOfMoreApps {

	public static String catName;
	public static String moreAppUrl;
	// The activity that MoreApps opens.
	public static String className;
}
