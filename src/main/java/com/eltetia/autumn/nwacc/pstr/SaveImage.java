package com.eltetia.autumn.nwacc.pstr;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImage {

	// The name of the file that Save wrote last; the share task reads it.
	public static String NameOfFile;

	/**
	 * Writes the bitmap as a PNG under a new name in "Feature Frame" of the external storage and
	 * adds it to the gallery.
	 */
	public void Save(Context context, Bitmap bitmap) {
		File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/Feature Frame");
		folder.mkdirs();
		NameOfFile = "Frame_" + System.currentTimeMillis() + ".png";
		File file = new File(folder, NameOfFile);

		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			MediaScannerConnection.scanFile(context, new String[] { file.getPath() }, null, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
