package com.eltetia.autumn.nwacc.pstr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

/**
 * Asks for a text with its font, style, size and colour, and returns them to the editor.
 */
public class TextActivity extends Activity implements OnClickListener {

	// In the order of the colour spinner's entries.
	static final int[] COLORS = { Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.BLUE };

	EditText textET;
	Gallery fontGallery;
	Spinner styleSpinner, colorSpinner;
	SeekBar sizeSeekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);

		textET = findViewById(R.id.textET);
		fontGallery = findViewById(R.id.fontGallery);
		styleSpinner = findViewById(R.id.styleSpinner);
		colorSpinner = findViewById(R.id.colorSpinner);
		sizeSeekBar = findViewById(R.id.sizeSeekBar);
		fontGallery.setAdapter(new FontStyleGalleryAdapter(this));
		findViewById(R.id.doneBTN).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String text = textET.getText().toString();
		if (text.trim().length() == 0) {
			Toast.makeText(getApplicationContext(), "Please enter a text..!", Toast.LENGTH_SHORT).show();
			return;
		}

		Intent data = new Intent();
		data.putExtra("textString", text);
		data.putExtra("textTypeFaceFont", fontGallery.getSelectedItemPosition());
		// The style entries stand in the order of Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC.
		data.putExtra("textTypeFaceStyle", styleSpinner.getSelectedItemPosition());
		data.putExtra("textSize", 10 + sizeSeekBar.getProgress());
		data.putExtra("textColor", COLORS[colorSpinner.getSelectedItemPosition()]);
		setResult(RESULT_OK, data);
		finish();
	}
}
