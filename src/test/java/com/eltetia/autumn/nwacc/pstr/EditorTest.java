/*
 * Robolectric tests that drive the Splash editor through its buttons, photo dialog and shared
 * gallery strip, then check the photo, frame, effects, stickers, opacity, undo, save and share.
 * Each test launches a fresh activity, but the picked photo lives in the static
 * Constants.MAIN_IMAGE_BITMAP, so setup clears it first. Photo picks are answered by feeding a
 * result back to the activity's start-for-result request. Work that finishes later is awaited by
 * polling while the main looper idles. Inside mainFRM, child 0 is the photo, child 1 the frame,
 * and stickers start at index 2.
 */
package com.eltetia.autumn.nwacc.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	Splash splash;
	FrameLayout mainFRM;
	ImageView mainIMG, frameIMG;

	@Before
	public void launch() {
		// A static field keeps its value between tests in one JVM; without this reset, the null
		// check in the gallery test could see an earlier test's photo.
		Constants.MAIN_IMAGE_BITMAP = null;
		splash = LaunchTest.launch();
		mainFRM = splash.findViewById(R.id.mainFRM);
		mainIMG = splash.findViewById(R.id.mainIMG);
		frameIMG = splash.findViewById(R.id.frameIMG);
	}

	void click(int id) {
		splash.findViewById(id).performClick();
	}

	void pickInGallery(int position) {
		// Frames, effects and stickers all share this one gallery, so the button clicked just
		// before decides what position means here.
		assertEquals(View.VISIBLE, splash.findViewById(R.id.gallaryLayout).getVisibility());
		((Gallery) splash.findViewById(R.id.galleryAll)).performItemClick(null, position, position);
	}

	/** Picks a button of the photo dialog, checks the request and answers it with data. */
	void pickPhoto(int button, String action, int requestCode, Intent data) {
		click(R.id.pickImageBTN);
		// The latest dialog is the photo chooser that pickImageBTN just opened.
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
		assertEquals(action, request.intent.getAction());
		assertEquals(requestCode, request.requestCode);
		// Delivers the answer as if the camera or picker had returned RESULT_OK with this data.
		shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, data);
		// Clears started activities so the next pickPhoto, or the share test's peek, does not find
		// this stale request.
		shadowOf(splash).clearNextStartedActivities();
	}

	/** As the camera answers: a small bitmap in the "data" extra. */
	void takePhoto() {
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		// This colour gives the worked number in the effect test: inverting 200, 100, 50 gives 55,
		// 155, 205.
		photo.eraseColor(Color.rgb(200, 100, 50));
		pickPhoto(R.id.button_camera, MediaStore.ACTION_IMAGE_CAPTURE, 1888, new Intent().putExtra("data", photo));
	}

	static void idleUntil(Callable<Boolean> done) throws Exception {
		// Up to 500 rounds of 10 ms, about five seconds. The sleep lets background threads run,
		// and idle runs whatever they post to the main thread.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checks once more, so a timeout fails the test instead of passing silently.
		assertTrue(done.call());
	}

	static Bitmap shown(ImageView view) {
		// The cast fails if the view shows anything other than a BitmapDrawable.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	static void touch(View view, int action, float x, float y) {
		// Runs pending main-thread work first, so the touch reaches views in their current state.
		shadowOf(Looper.getMainLooper()).idle();
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	static float matrixValue(View view, int index) {
		float[] values = new float[9];
		((ImageView) view).getImageMatrix().getValues(values);
		return values[index];
	}

	static File jpeg(int width, int height, int orientation) throws Exception {
		File file = File.createTempFile("picture", ".jpg");
		// The picture is blank; only its size and EXIF tag matter to the code under test.
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
		ExifInterface exif = new ExifInterface(file.getPath());
		// In EXIF, 1 means upright, while 6 and 8 are the two quarter-turn orientations.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
		exif.saveAttributes();
		return file;
	}

	@Test
	public void pickAFrame() {
		click(R.id.pickFrameBTN);
		// Even after a second click, the ad container holds exactly one child.
		click(R.id.pickFrameBTN);
		assertEquals(1, ((FrameLayout) splash.findViewById(R.id.adViewContainer)).getChildCount());
		pickInGallery(2);
		// Position 2 gives frame_3, because positions count from 0 and the drawable names from 1.
		assertEquals(R.drawable.frame_3, shadowOf(frameIMG.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void cameraPhotoBecomesTheMainImageAtTheFramesSize() {
		takePhoto();
		assertSame(Constants.MAIN_IMAGE_BITMAP, shown(mainIMG));
		// The 40x30 camera photo is scaled to the frame's 300-pixel size, coming out 300x300.
		assertEquals(300, frameIMG.getWidth());
		assertEquals("300x300", Constants.MAIN_IMAGE_BITMAP.getWidth() + "x" + Constants.MAIN_IMAGE_BITMAP.getHeight());
	}

	@Test
	public void galleryPhotoBecomesTheMainImage() throws Exception {
		// The answer to the DATA query for the picked image: no file, then its file.
		Uri picked = Uri.parse("content://picker/images/1");
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		// The cursor is registered once; each setResults below changes what the same query
		// returns.
		shadowOf(splash.getContentResolver()).setCursor(picked, cursor);
		// A null file path means nothing can be decoded, so the main image stays unset.
		cursor.setResults(new Object[][] { { null } });
		pickPhoto(R.id.button_gallery, Intent.ACTION_PICK, 2000, new Intent().setData(picked));
		assertNull(Constants.MAIN_IMAGE_BITMAP);
		cursor.setResults(new Object[][] { { jpeg(1200, 900, 6).getPath() } });
		pickPhoto(R.id.button_gallery, Intent.ACTION_PICK, 2000, new Intent().setData(picked));
		// The 1200x900 picture tagged 6 decodes to 300x400, as the next test's second case shows,
		// so its width is 300.
		assertEquals(300, Constants.MAIN_IMAGE_BITMAP.getWidth());
		assertSame(Constants.MAIN_IMAGE_BITMAP, shown(mainIMG));
	}

	/** The gallery decode samples near 300x300, keeping both sides at or above it, and turns by EXIF. */
	@Test
	public void galleryDecodeSamplesAndTurns() throws Exception {
		Method decode = Splash.class.getDeclaredMethod("getScaledBitmap", String.class, int.class, int.class);
		// setAccessible lets the call reach the method whatever its declared access.
		decode.setAccessible(true);
		// Each row is source width, source height, EXIF orientation, then the expected width and
		// height. For 1200x900, a third of each side gives 400x300, since a quarter (300x225)
		// would drop below 300. Tag 6 turns that to 300x400. A 900x1200 source tagged 8 becomes
		// 400x300. A 200x100 source, already under 300, stays as it is.
		int[][] cases = { { 1200, 900, 1, 400, 300 }, { 1200, 900, 6, 300, 400 }, { 900, 1200, 8, 400, 300 },
				{ 200, 100, 1, 200, 100 } };
		for (int[] c : cases) {
			Bitmap bitmap = (Bitmap) decode.invoke(splash, jpeg(c[0], c[1], c[2]).getPath(), 300, 300);
			assertEquals(c[3] + "x" + c[4], bitmap.getWidth() + "x" + bitmap.getHeight());
		}
	}

	@Test
	public void effectNeedsAPhotoThenAppliesOnTheMainImage() throws Exception {
		click(R.id.effectBTN);
		// Without a photo, the effect button only shows this toast and leaves the gallery hidden.
		assertEquals(" Please Set main image..!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, splash.findViewById(R.id.gallaryLayout).getVisibility());

		takePhoto();
		click(R.id.effectBTN);
		pickInGallery(3);
		// The effect finishes later; once it does, the shown bitmap is a new one, no longer the
		// static photo.
		idleUntil(() -> shown(mainIMG) != Constants.MAIN_IMAGE_BITMAP);
		assertEquals(Color.rgb(55, 155, 205), shown(mainIMG).getPixel(10, 10));
	}

	/** Position 0 is the photo itself; grey and sepia recolour each pixel and keep its alpha. */
	@Test
	public void effectsRecolourThePixels() {
		Bitmap photo = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
		photo.setPixel(0, 0, Color.argb(128, 200, 100, 50));
		photo.setPixel(1, 0, Color.rgb(250, 250, 250));
		// Position 0 returns the very same bitmap, not a copy.
		assertSame(photo, EffectGalleryAdapter.giveEffectToBitmap(photo, 0));
		// The grey value is the weighted luma: 0.299*200 + 0.587*100 + 0.114*50 = 124.2, rounded
		// to 124, and alpha 128 is kept.
		assertEquals(Color.argb(128, 124, 124, 124), EffectGalleryAdapter.giveEffectToBitmap(photo, 1).getPixel(0, 0));
		Bitmap sepia = EffectGalleryAdapter.giveEffectToBitmap(photo, 2);
		// The sepia values are the grey value plus 40, 20 and 0 per channel: 164, 144, 124.
		assertEquals(Color.argb(128, 164, 144, 124), sepia.getPixel(0, 0));
		// For 250 grey, adding 40 and 20 gives 290 and 270, which clamp to 255, while blue stays
		// 250.
		assertEquals(Color.rgb(255, 255, 250), sepia.getPixel(1, 0));
	}

	@Test
	public void stickersAreAddedAndMoved() {
		click(R.id.otherObjectBTN);
		pickInGallery(1);
		// The first sticker goes after the photo and the frame, so it sits at index 2.
		View sticker = mainFRM.getChildAt(2);
		assertEquals(R.drawable.sticker_2, shadowOf(((ImageView) sticker).getDrawable()).getCreatedFromResId());
		touch(mainFRM, MotionEvent.ACTION_DOWN, 10, 10);
		touch(mainFRM, MotionEvent.ACTION_MOVE, 60, 50);
		// Dragging from (10,10) to (60,50) moves the sticker's matrix by the finger's offset, 50
		// and 40.
		assertEquals(50, matrixValue(sticker, Matrix.MTRANS_X), 0.01);
		assertEquals(40, matrixValue(sticker, Matrix.MTRANS_Y), 0.01);
	}

	/** A touch outside a sticker's image goes on to the photo under it. */
	@Test
	public void touchOutsideAStickerMovesThePhoto() {
		takePhoto();
		click(R.id.otherObjectBTN);
		pickInGallery(0);
		touch(mainFRM, MotionEvent.ACTION_DOWN, 150, 150);
		touch(mainFRM, MotionEvent.ACTION_MOVE, 170, 150);
		// A 20-pixel drag at (150,150) moves the photo, while the sticker's matrix stays put.
		assertEquals(20, matrixValue(mainIMG, Matrix.MTRANS_X), 0.01);
		assertEquals(0, matrixValue(mainFRM.getChildAt(2), Matrix.MTRANS_X), 0.01);
	}

	@Test
	public void opacityButtonTogglesTheSeekbarWhichSetsTheFramesAlpha() {
		View seekbar = splash.findViewById(R.id.seekbar);
		click(R.id.brightnessBTN);
		assertEquals(View.VISIBLE, seekbar.getVisibility());
		((SeekBar) seekbar).setProgress(100);
		assertEquals(100, frameIMG.getImageAlpha());
		// The seekbar's progress goes directly to the frame's alpha and to the static
		// Splash.frameAlpha.
		assertEquals(100, Splash.frameAlpha);
		click(R.id.brightnessBTN);
		assertEquals(View.GONE, seekbar.getVisibility());
	}

	/** Undo takes the newest sticker and never the photo or the frame. */
	@Test
	public void undoRemovesTheNewestStickerOnly() {
		click(R.id.otherObjectBTN);
		pickInGallery(0);
		pickInGallery(1);
		View first = mainFRM.getChildAt(2);
		click(R.id.undoBTN);
		assertEquals(3, mainFRM.getChildCount());
		// Undo removed the sticker at index 3, the newer one.
		assertSame(first, mainFRM.getChildAt(2));
		click(R.id.undoBTN);
		click(R.id.undoBTN);
		// The third undo finds no sticker left and only shows this toast.
		assertEquals("Add any sticker..!", ShadowToast.getTextOfLatestToast());
		assertEquals(2, mainFRM.getChildCount());
		assertSame(mainIMG, mainFRM.getChildAt(0));
		assertSame(frameIMG, mainFRM.getChildAt(1));
	}

	@Test
	public void saveNeedsAPhotoThenWritesThePictureToTheGallery() throws Exception {
		click(R.id.fab);
		assertEquals("Please Set main image..!", ShadowToast.getTextOfLatestToast());
		takePhoto();
		click(R.id.fab);
		// Saving finishes later, so the test waits for its success toast.
		idleUntil(() -> "File saved to gallery!".equals(ShadowToast.getTextOfLatestToast()));
		File saved = new File(Environment.getExternalStorageDirectory(), "Feature Frame/" + SaveImage.NameOfFile);
		assertTrue(saved.length() > 0);
		// The saved path was handed to the media scanner, so the gallery lists it.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
	}

	@Test
	public void shareNeedsAPhotoAndANetworkThenSharesTheSavedPicture() throws Exception {
		click(R.id.share);
		assertEquals("Please Set main image..!", ShadowToast.getTextOfLatestToast());
		takePhoto();
		ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network counts as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(R.id.share);
		assertEquals("Internet Connection Not Available.", ShadowToast.getTextOfLatestToast());

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		click(R.id.share);
		idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
		// The started intent carries the real send intent in EXTRA_INTENT, as a chooser does.
		Intent send = shadowOf(splash).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared stream points at the file save wrote, by its name.
		assertEquals(SaveImage.NameOfFile, shared.getLastPathSegment());
		// A read of zero or more means the stream has at least one byte rather than ending at
		// once.
		assertTrue(splash.getContentResolver().openInputStream(shared).read() >= 0);
	}
}
