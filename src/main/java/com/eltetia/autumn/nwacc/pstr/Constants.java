package com.eltetia.autumn.nwacc.pstr;

import android.graphics.Bitmap;

public class Constants {

	// The photo at the frame's size; save, share and effects need it.
	public static Bitmap MAIN_IMAGE_BITMAP;
}
