/*
 * Backs a gallery with an array of drawable ids, giving one square ImageView per position.
 * Subclasses pass their own array through the package constructor. They may override showItem to
 * draw each item another way, as the effect gallery does with filtered previews of the photo.
 */
package com.eltetia.autumn.nwacc.pstr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The gallery of frames: one picture for each drawable of the collection.
 */
public class FrameGalleryAdapter extends BaseAdapter {

	public static int[] frameCollection = { R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3 };

	Context context;
	int[] collection;

	public FrameGalleryAdapter(Context context) {
		this(context, frameCollection);
	}

	/**
	 * Any array given here fixes both the item count and what getItem returns.
	 */
	FrameGalleryAdapter(Context context, int[] collection) {
		this.context = context;
		this.collection = collection;
	}

	@Override
	public int getCount() {
		return collection.length;
	}

	@Override
	public Object getItem(int position) {
		return collection[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is made on every call, and convertView is not reused.
		ImageView imageView = new ImageView(context);
		showItem(imageView, position);
		// Converts 72 dp to pixels, so at density 2.0 each item is 144 px square.
		int size = (int) (72 * context.getResources().getDisplayMetrics().density);
		imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
		return imageView;
	}

	void showItem(ImageView imageView, int position) {
		imageView.setImageResource(collection[position]);
	}
}
