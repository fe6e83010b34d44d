/*
 * Tests the text path. The editor requests TextActivity with code 2004, and the test fills in the
 * text screen and feeds its result back. It then checks the TextView added to the editor's frame,
 * its drag by layout margins and its removal by undo. A second test checks that blank text is
 * refused.
 */
package com.eltetia.autumn.nwacc.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

	@Test
	public void textFromTheTextScreenIsAddedMovedAndUndone() {
		Splash splash = LaunchTest.launch();
		splash.findViewById(R.id.textBTN).performClick();
		IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
		assertEquals(2004, request.requestCode);
		TextActivity text = Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
		((EditText) text.findViewById(R.id.textET)).setText("Hello");
		((Gallery) text.findViewById(R.id.fontGallery)).setSelection(2);
		((Spinner) text.findViewById(R.id.styleSpinner)).setSelection(Typeface.BOLD_ITALIC);
		((SeekBar) text.findViewById(R.id.sizeSeekBar)).setProgress(30);
		((Spinner) text.findViewById(R.id.colorSpinner)).setSelection(2);
		text.findViewById(R.id.doneBTN).performClick();
		assertTrue(text.isFinishing());
		// Hands the text screen's result code and intent to the editor's onActivityResult.
		shadowOf(splash).receiveResult(request.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());

		FrameLayout mainFRM = splash.findViewById(R.id.mainFRM);
		// Index 2 is the first child after the photo and the frame.
		TextView added = (TextView) mainFRM.getChildAt(2);
		assertEquals("Hello", added.getText().toString());
		assertEquals(Typeface.BOLD_ITALIC, added.getTypeface().getStyle());
		assertTrue(shadowOf(added.getTypeface()).getFontDescription().getFamilyName().endsWith("DejaVuSansMono.ttf"));
		assertEquals(40, added.getTextSize(), 0.01);
		assertEquals(Color.RED, added.getCurrentTextColor());

		// Text moves by its layout margins, not a matrix. Touching down at 5,5 and moving to 25,35
		// gives margins 20,30, so the text starts at margin 0,0.
		EditorTest.touch(added, MotionEvent.ACTION_DOWN, 5, 5);
		EditorTest.touch(added, MotionEvent.ACTION_MOVE, 25, 35);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) added.getLayoutParams();
		assertEquals("20,30", params.leftMargin + "," + params.topMargin);
		splash.findViewById(R.id.undoBTN).performClick();
		// Undo removes the text, leaving only the photo and the frame.
		assertEquals(2, mainFRM.getChildCount());
	}

	@Test
	public void emptyTextShowsAToastAndStays() {
		// Built without the editor's request, since a refused text never returns a result.
		TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
		((EditText) text.findViewById(R.id.textET)).setText("  ");
		text.findViewById(R.id.doneBTN).performClick();
		// Two spaces trim to an empty string, so the screen stays open.
		assertFalse(text.isFinishing());
		assertEquals("Please enter a text..!", ShadowToast.getTextOfLatestToast());
	}
}
