/*
 * Adapts the font asset paths to a gallery of 24-sp "Abc" samples, each drawn in the typeface
 * loaded from the asset at its position. The array order is the font index that the text screen
 * returns, so position 2 is the mono font.
 */
package com.eltetia.autumn.nwacc.pstr;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The gallery of fonts: a sample of each font in the assets.
 */
public class FontStyleGalleryAdapter extends ArrayAdapter<String> {

	public static String[] fontStyle = { "fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf" };

	public FontStyleGalleryAdapter(Context context) {
		super(context, 0, fontStyle);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new TextView and a new typeface are built on every call, and convertView is not
		// reused.
		TextView sample = new TextView(getContext());
		sample.setText("Abc");
		sample.setTextSize(24);
		sample.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontStyle[position]));
		return sample;
	}
}
