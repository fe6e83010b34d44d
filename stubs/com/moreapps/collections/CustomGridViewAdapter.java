// Stand-in for the maker's "more apps" library, which is not served: where its app logos are.
package com.moreapps.collections;

public class CustomGridViewAdapter {

	public static String LOGO_URL_WEB;
}
