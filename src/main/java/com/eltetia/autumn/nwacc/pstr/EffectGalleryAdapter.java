package com.eltetia.autumn.nwacc.pstr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

/**
 * The gallery of effects: a small preview of the photo with each effect.
 */
public class EffectGalleryAdapter extends FrameGalleryAdapter {

	// The effect numbers, in the order of giveEffectToBitmap: none, grey, sepia, invert.
	static final int[] effectCollection = { 0, 1, 2, 3 };

	Bitmap preview;

	public EffectGalleryAdapter(Context context, Bitmap bitmap) {
		super(context, effectCollection);
		preview = Bitmap.createScaledBitmap(bitmap, 96, Math.max(1, 96 * bitmap.getHeight() / bitmap.getWidth()), true);
	}

	@Override
	void showItem(ImageView imageView, int position) {
		imageView.setImageBitmap(giveEffectToBitmap(preview, effectCollection[position]));
	}

	/**
	 * Returns the bitmap with effect number position; 0 is no effect and returns the bitmap itself.
	 */
	public static Bitmap giveEffectToBitmap(Bitmap bitmap, int position) {
		if (position == 0) {
			return bitmap;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

		for (int i = 0; i < pixels.length; i++) {
			int red = Color.red(pixels[i]);
			int green = Color.green(pixels[i]);
			int blue = Color.blue(pixels[i]);
			int grey = (red * 30 + green * 59 + blue * 11) / 100;

			if (position == 1) {
				red = green = blue = grey;
			} else if (position == 2) {
				red = Math.min(255, grey + 40);
				green = Math.min(255, grey + 20);
				blue = grey;
			} else {
				red = 255 - red;
				green = 255 - green;
				blue = 255 - blue;
			}
			pixels[i] = Color.argb(Color.alpha(pixels[i]), red, green, blue);
		}

		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		return result;
	}
}
