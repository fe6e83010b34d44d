package com.eltetia.autumn.nwacc.pstr;

public class CC {

	// True until the editor has loaded its full-screen ads, which happens once.
	public static boolean flag = true;
}
