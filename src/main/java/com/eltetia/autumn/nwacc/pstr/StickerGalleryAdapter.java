package com.eltetia.autumn.nwacc.pstr;

import android.content.Context;

/**
 * The gallery of stickers, shown as the frames are.
 */
public class StickerGalleryAdapter extends FrameGalleryAdapter {

	public static int[] stickerCollection = { R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
			R.drawable.sticker_4 };

	public StickerGalleryAdapter(Context context) {
		super(context, stickerCollection);
	}
}
