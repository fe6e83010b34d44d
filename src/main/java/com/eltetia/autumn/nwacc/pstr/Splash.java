/*
 * Runs a photo-frame editing screen. The user picks a base photo from the camera or gallery, then
 * lays a frame image, stickers and draggable text over it inside one FrameLayout, and can save or
 * share a capture of that layout. The picked photo is scaled to the frame's size and stored in
 * Constants.MAIN_IMAGE_BITMAP, which the effect, save and share actions require before they go on.
 * Child activities report back through onActivityResult, keyed by request codes 1888, 2000 and
 * 2004. Effects and file writing run off the UI thread and return to it through a Handler or
 * AsyncTask callbacks, while banner and interstitial ads load when a network is connected.
 */
package com.eltetia.autumn.nwacc.pstr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.jorgecastilloprz.FABProgressCircle;
import com.indris.material.RippleView;
import com.moreapps.collections.CCOfMoreApps;
import com.moreapps.collections.CustomGridViewAdapter;
import com.moreapps.collections.MoreApps;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Acts as its own click listener for every tool button and as the listener for the interstitial
 * ad, so onClick and onAdLoaded below serve several sources.
 */
@SuppressLint("NewApi")
public class Splash extends Activity implements OnClickListener, AdListener, InterstitialAdListener {

	/**
	 * Tool buttons whose clicks all go to the one onClick switch, keyed by view id.
	 */
	RippleView textBTN, brightnessBTN, otherObjectBTN, effectBTN, pickImageBTN, undoBTN, pickFrameBTN;
	private FloatingActionButton btnFabSave,btnFabShare;
	private FABProgressCircle fabProgressCircle, shareProgressCircle;

	/**
	 * Holds the horizontal Gallery, which is reused for frames, effects and stickers by swapping
	 * its adapter and item listener.
	 */
	LinearLayout gallaryLayout;
	Gallery galleryAll;
	/**
	 * Stacking container for the photo, the frame and every added sticker or text view; it is also
	 * what takeScreenShot captures.
	 */
	FrameLayout mainFRM;
	TouchImageView mainIMG;
	ImageView frameIMG;
	DiscreteSeekBar seekbar;
	public static String name;
	ProgressDialog effectprogress, progressDialog;
	/**
	 * Effect index read by the seek bar transformer; this class never assigns it, so it stays 0
	 * unless set from elsewhere.
	 */
	public static int g_position = 0;
	public static int frameAlpha = 255;
	/**
	 * Written by the effect worker thread and read by the Handler on the UI thread once the
	 * worker's message arrives.
	 */
	Bitmap effectbmp;

	private boolean taskRunning;

	// Touch offsets used while dragging a text view
	private int _xDelta;
	private int _yDelta;

	/**
	 * For AdFacebook Ads
	 */
	private AdView adView;
	FrameLayout adViewContainer;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before initViews, or every findViewById call there returns null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		initViews();

		configMoreAppData();

		if (isNetworkAvailable()) {
			loadBanner();
		}

		/**
		 * Full Ad
		 */
		if (CC.flag) {
			BannerAndFullAD.loadFullScreenAd(getApplicationContext());
			loadInterstitialAd();
			CC.flag = false;
		}

		// The screen starts with the first frame, which requires frameCollection to have at least
		// one entry.
		frameIMG.setImageResource(FrameGalleryAdapter.frameCollection[0]);
		// Stays hidden until the brightness button toggles it.
		seekbar.setVisibility(View.GONE);

		try {
			// The transformed value is used as alpha for the frame image, where 255 is opaque and
			// 0 is transparent. It is also stored in frameAlpha, which starts at 255.
			seekbar.setNumericTransformer(new DiscreteSeekBar.NumericTransformer() {
				@Override
				public int transform(int value) {
					frameAlpha = value;

					BitmapDrawable bmpDrawable = new BitmapDrawable(
							getResources(),
							EffectGalleryAdapter.giveEffectToBitmap(frameIMG.getDrawingCache(), g_position));
					bmpDrawable.setAlpha(value);
					frameIMG.setAlpha(value);

					return value;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initViews() {
		fabProgressCircle = findViewById(R.id.fabProgressCircle);
		shareProgressCircle = findViewById(R.id.shareProgressCircle);
		pickFrameBTN = findViewById(R.id.pickFrameBTN);
		pickFrameBTN.setOnClickListener(this);
		btnFabSave = findViewById(R.id.fab);
		btnFabShare = findViewById(R.id.share);
		pickImageBTN = findViewById(R.id.pickImageBTN);
		pickImageBTN.setOnClickListener(this);
		effectBTN = findViewById(R.id.effectBTN);
		effectBTN.setOnClickListener(this);
		otherObjectBTN = findViewById(R.id.otherObjectBTN);
		otherObjectBTN.setOnClickListener(this);
		brightnessBTN = findViewById(R.id.brightnessBTN);
		brightnessBTN.setOnClickListener(this);
		textBTN = findViewById(R.id.textBTN);
		textBTN.setOnClickListener(this);
		undoBTN = findViewById(R.id.undoBTN);
		undoBTN.setOnClickListener(this);

		btnFabSave.setOnClickListener(this);
		btnFabShare.setOnClickListener(this);

		gallaryLayout = findViewById(R.id.gallaryLayout);
		galleryAll = findViewById(R.id.galleryAll);
		mainFRM = findViewById(R.id.mainFRM);
		frameIMG = findViewById(R.id.frameIMG);
		mainIMG = findViewById(R.id.mainIMG);
		seekbar = findViewById(R.id.seekbar);
		adViewContainer = findViewById(R.id.adViewContainer);
	}

	/**
	 * Sets static fields of the more-apps library: category name, feed address, logo base address
	 * and the class name of the StartSplash activity. It runs in onCreate so the values are set
	 * before onBackPressed opens MoreApps.
	 */
	public void configMoreAppData() {
		CCOfMoreApps.catName = "gamephotoframe";
		CCOfMoreApps.moreAppUrl = "http://moreapps.example/SpecialMoreapps/json.php";
		CustomGridViewAdapter.LOGO_URL_WEB = "http://moreapps.example/SpecialMoreapps/";
		CCOfMoreApps.className = "com.eltetia.autumn.nwacc.pstr.StartSplash";
	}

	@Override
	public void onBackPressed() {
		// Back does not return to an earlier screen; it opens MoreApps and finishes this activity.
		Intent intent = new Intent(getApplicationContext(), MoreApps.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fab:

				// The save action closes the seek bar and the gallery panel before the capture,
				// which is taken when ImageSaveTask is constructed.
				if (seekbar.isShown()) {
					seekbar.setVisibility(View.GONE);
				}
				gallaryLayout.setVisibility(View.GONE);

				// Saving needs a picked image, so nothing is captured until setMainImage has run
				// at least once.
				if (Constants.MAIN_IMAGE_BITMAP != null) {

					ImageSaveTask save = new ImageSaveTask();
					save.execute();

				} else {
					Toast.makeText(getApplicationContext(), "Please Set main image..!", Toast.LENGTH_SHORT).show();
				}

				break;

			case R.id.share:
				if (seekbar.isShown()) {
					seekbar.setVisibility(View.GONE);
				}
				gallaryLayout.setVisibility(View.GONE);

				ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

				if (Constants.MAIN_IMAGE_BITMAP != null) {
					// Sharing also needs an active network that reports both available and
					// connected; without one it only shows a toast.
					if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {

						ImageShareTask share = new ImageShareTask();
						share.execute();

					} else {
						Toast.makeText(getApplicationContext(), "Internet Connection Not Available.", Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(getApplicationContext(), "Please Set main image..!", Toast.LENGTH_SHORT).show();
				}

				break;

			case R.id.pickFrameBTN:
				// Each tool button hides the banner container and loads a new banner when online.
				if (isNetworkAvailable()) {
					adViewContainer.setVisibility(View.GONE);
					loadBanner();
				}
				seekbar.setVisibility(View.GONE);
				gallaryLayout.setVisibility(View.VISIBLE);
				galleryAll.setAdapter(new FrameGalleryAdapter(this));
				// The adapter position is used directly as the index into frameCollection, so both
				// must list frames in the same order.
				galleryAll.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						frameIMG.setImageResource(FrameGalleryAdapter.frameCollection[position]);
					}
				});
				break;

			case R.id.pickImageBTN:
				if (isNetworkAvailable()) {
					adViewContainer.setVisibility(View.GONE);
					loadBanner();
				}
				seekbar.setVisibility(View.GONE);
				gallaryLayout.setVisibility(View.GONE);
				imagePickerDialog();

				break;

			case R.id.effectBTN:
				if (isNetworkAvailable()) {
					adViewContainer.setVisibility(View.GONE);
					loadBanner();
				}
				seekbar.setVisibility(View.GONE);
				if (Constants.MAIN_IMAGE_BITMAP != null) {
					gallaryLayout.setVisibility(View.VISIBLE);

					// The effect previews are built from the stored base photo, not from what
					// mainIMG currently shows.
					galleryAll.setAdapter(new EffectGalleryAdapter(this, Constants.MAIN_IMAGE_BITMAP));

					galleryAll.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
							// The progress dialog stays up until the Handler dismisses it after
							// the worker thread posts its message.
							effectprogress = ProgressDialog.show(Splash.this, "", "Applying Effect...", true);

							(new Thread() {
								@Override
								public void run() {
									super.run();
									// Each effect starts from Constants.MAIN_IMAGE_BITMAP, which
									// the Handler never replaces, so picking a second effect
									// replaces the first rather than stacking on it.
									effectbmp = EffectGalleryAdapter.giveEffectToBitmap(Constants.MAIN_IMAGE_BITMAP, position);
									Message msg = Message.obtain();
									msg.what = 1;
									handler.sendMessage(msg);
								}
							}).start();

						}
					});
				} else {
					gallaryLayout.setVisibility(View.GONE);
					Toast.makeText(getApplicationContext(), " Please Set main image..!", Toast.LENGTH_SHORT).show();
				}
				break;

			case R.id.otherObjectBTN:
				if (isNetworkAvailable()) {
					adViewContainer.setVisibility(View.GONE);
					loadBanner();
				}
				seekbar.setVisibility(View.GONE);
				gallaryLayout.setVisibility(View.VISIBLE);
				// Each tap on a sticker appends a new view through addViewInFrame, so the same
				// sticker can be added many times.
				galleryAll.setAdapter(new StickerGalleryAdapter(this));
				galleryAll.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						addViewInFrame(position);
					}
				});

				break;

			case R.id.brightnessBTN:
				if (isNetworkAvailable()) {
					adViewContainer.setVisibility(View.GONE);
					loadBanner();
				}
				gallaryLayout.setVisibility(View.GONE);

				// Acts as a toggle: a second press hides the seek bar again.
				if (seekbar.isShown()) {
					seekbar.setVisibility(View.GONE);
				} else {
					seekbar.setVisibility(View.VISIBLE);
				}

				break;

			case R.id.textBTN:
				if (isNetworkAvailable()) {
					adViewContainer.setVisibility(View.GONE);
					loadBanner();
				}
				seekbar.setVisibility(View.GONE);
				gallaryLayout.setVisibility(View.GONE);
				Intent textIntent = new Intent(getApplicationContext(), TextActivity.class);
				// Request code 2004 must match the branch in onActivityResult that builds the text
				// view from the returned extras.
				startActivityForResult(textIntent, 2004);

				break;

			case R.id.undoBTN:

				if (isNetworkAvailable()) {
					adViewContainer.setVisibility(View.GONE);
					loadBanner();
				}
				seekbar.setVisibility(View.GONE);
				gallaryLayout.setVisibility(View.GONE);

				// The first two children of the frame are always kept. Stickers and text views are
				// appended after them, so undo removes the most recent addition first, and with
				// only two children left it just shows a toast.
				if (mainFRM.getChildCount() > 2) {
					mainFRM.removeViewAt(mainFRM.getChildCount() - 1);
				} else {
					Toast.makeText(getApplicationContext(), "Add any sticker..!", Toast.LENGTH_SHORT).show();
				}

				break;

			default:
				break;
		}
	}

	public void imagePickerDialog() {

		// The dialog's two buttons dismiss it and start either the camera or the gallery picker,
		// whose results return as codes 1888 and 2000.
		final Dialog pickImageDialog = new Dialog(Splash.this);
		pickImageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pickImageDialog.setContentView(R.layout.dialolg_pick_image);

		pickImageDialog.findViewById(R.id.button_camera).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pickImageDialog.dismiss();
				Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(cameraIntent, 1888);
			}
		});

		pickImageDialog.findViewById(R.id.button_gallery).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pickImageDialog.dismiss();
				Intent fileIntent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(fileIntent, 2000);
			}
		});

		pickImageDialog.show();
	}

	/**
	 * Made in a field initializer, which runs on the UI thread, so handleMessage runs there too
	 * and may touch views. The message's what value is not checked; any message applies effectbmp
	 * and closes effectprogress.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mainIMG.setImageBitmap(effectbmp);
			effectprogress.dismiss();
		}
	};

	public void addViewInFrame(int position) {
		// Each sticker is a new TouchImageView added on top of all earlier children of mainFRM.
		final TouchImageView view = new TouchImageView(getApplicationContext());
		view.setImageResource(StickerGalleryAdapter.stickerCollection[position]);
		mainFRM.addView(view);
	}

	public Bitmap takeScreenShot() {
		// The cached bitmap is copied with createBitmap before the cache is turned off, since
		// turning it off releases the cached bitmap. The copy therefore stays valid after this
		// method returns.
		mainFRM.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(mainFRM.getDrawingCache());
		mainFRM.setDrawingCacheEnabled(false);
		return bitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1888 && resultCode == RESULT_OK) {

			// With no output URI given, the camera returns a small preview bitmap in the "data"
			// extra, and that preview becomes the main image.
			Bitmap camera_image = (Bitmap) data.getExtras().get("data");
			setMainImage(camera_image);

		} else if (requestCode == 2000 && resultCode == RESULT_OK) {

			Uri selectedImage = data.getData();
			// Asks the media store for the picked item's file path, which getScaledBitmap needs
			// for both decoding and reading EXIF.
			String[] filePath = { MediaStore.Images.Media.DATA };
			Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);

			c.moveToFirst();
			int columnIndex = c.getColumnIndex(filePath[0]);
			String picturePath = c.getString(columnIndex);

			c.close();

			// Decodes at roughly 300 by 300. The result is null if reading EXIF or rotating
			// throws, and in that case the main image is left unchanged.
			Bitmap bitmap = getScaledBitmap(picturePath, 300, 300);
			if (bitmap != null) {
				setMainImage(bitmap);
			}

		} else if (requestCode == 2004 && resultCode == RESULT_OK) {

			final TextView textView = new TextView(this);
			// The extras keys and meanings must match what TextActivity puts in its result;
			// textTypeFaceFont is an index into FontStyleGalleryAdapter.fontStyle asset paths.
			Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(),
					FontStyleGalleryAdapter.fontStyle[data.getExtras().getInt("textTypeFaceFont")]);
			textView.setTypeface(typeface, data.getExtras().getInt("textTypeFaceStyle"));
			textView.setText(data.getExtras().getString("textString"));
			textView.setTextSize(data.getExtras().getInt("textSize"));
			textView.setTextColor(data.getExtras().getInt("textColor"));
			textView.setOnTouchListener(new OnTouchListener() {
				@SuppressLint("ClickableViewAccessibility")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					final int X = (int) event.getRawX();
					final int Y = (int) event.getRawY();
					// Masking drops the pointer-index bits, so multi-touch actions still match
					// their cases.
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
						case MotionEvent.ACTION_DOWN:
							FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
							// Stores the distance between the finger and the view's top-left
							// margin, so the view keeps its grab point while it moves. Example:
							// leftMargin 50 and raw X 200 give a delta of 150; a move to raw X 260
							// then sets leftMargin to 110.
							_xDelta = X - lParams.leftMargin;
							_yDelta = Y - lParams.topMargin;

							Log.d("x is", String.valueOf(_xDelta));
							Log.d("y is", String.valueOf(_yDelta));

							break;
						case MotionEvent.ACTION_UP:
							break;
						case MotionEvent.ACTION_POINTER_DOWN:
							break;
						case MotionEvent.ACTION_POINTER_UP:
							break;
						case MotionEvent.ACTION_MOVE:
							FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
							layoutParams.leftMargin = X - _xDelta;
							layoutParams.topMargin = Y - _yDelta;
							textView.setLayoutParams(layoutParams);
							break;
					}
					mainFRM.invalidate();
					// Returning true consumes ACTION_DOWN, which is needed for the following
					// ACTION_MOVE events to reach this listener.
					return true;
				}
			});

			mainFRM.addView(textView);

		}
	}

	public void setMainImage(Bitmap viewBit) {
		// Stretches the bitmap to the frame's size without keeping its aspect ratio, and stores
		// the scaled copy as the shared base image that save, share and effects check.
		Bitmap imageBitmap = Bitmap.createScaledBitmap(viewBit, getFrameWidth(), getFrameHeight(), true);
		mainIMG.setImageBitmap(imageBitmap);
		Constants.MAIN_IMAGE_BITMAP = imageBitmap;
	}

	public int getFrameWidth() {
		int width = 1;

		// On API 10 and below the full display width is used. Newer versions measure the frame
		// with no constraint, so the result is the size the frame and its children ask for, not
		// necessarily its laid-out width.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			width = displaymetrics.widthPixels;
		} else {
			mainFRM.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			width = mainFRM.getMeasuredWidth();
		}

		return width;
	}

	public int getFrameHeight() {
		int height = 1;

		// Same rule as getFrameWidth, but for height; the two methods must agree so the base image
		// fills the frame.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

			height = displaymetrics.heightPixels;
		} else {
			mainFRM.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			height = mainFRM.getMeasuredHeight();
		}

		return height;
	}

	private Bitmap getScaledBitmap(String picturePath, int width, int height) {

		BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
		// The first pass reads only the image bounds into outWidth and outHeight, without
		// allocating pixels, so the sample size can be chosen before the real decode.
		sizeOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picturePath, sizeOptions);

		int inSampleSize = calculateInSampleSize(sizeOptions, width, height);
		sizeOptions.inJustDecodeBounds = false;
		sizeOptions.inSampleSize = inSampleSize;

		Bitmap thumbnail = BitmapFactory.decodeFile(picturePath, sizeOptions);

		Bitmap newBitmap = null;
		try {
			ExifInterface exifInterface = new ExifInterface(picturePath);
			// The EXIF orientation defaults to normal when the tag is missing. Only the three
			// rotations are turned; any other value leaves the matrix as identity.
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			Matrix matrix = new Matrix();
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				matrix.postRotate(90);
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				matrix.postRotate(180);
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				matrix.postRotate(270);
			}

			// Applies the EXIF rotation to the decoded pixels, so the stored bitmap is upright no
			// matter how the camera tagged it.
			newBitmap = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return newBitmap;
	}

	private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

		final int height = options.outHeight;
		final int width = options.outWidth;

		int inSampleSize = 1;
		// Images no larger than the request keep a sample size of 1. Otherwise the smaller of the
		// two rounded ratios is used, so neither side shrinks far below its target. Example: 1200
		// by 900 against 300 by 300 gives ratios 4 and 3, so 3.
		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height / reqHeight);
			final int widthRatio = Math.round((float) width / reqWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// A null active network, as in airplane mode, counts as offline.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	private void loadBanner() {
		// Destroys and detaches the previous banner first, so the container never holds more than
		// one and the old one's resources are freed.
		if (adView != null) {
			adView.destroy();
			adViewContainer.removeView(adView);
		}
		adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_320_50);
		adViewContainer.addView(adView);
		adView.loadAd();
	}

	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
		// This activity is the listener, so onAdLoaded below fires when this interstitial finishes
		// loading.
		interstitialAd.setAdListener(this);
		interstitialAd.loadAd();
	}

	//Save Image in background thread
	class ImageSaveTask extends AsyncTask<String, String, String> {

		// Taken on the UI thread, where the task is made.
		Bitmap screenShot = takeScreenShot();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(Splash.this);
			progressDialog.setMessage("Saving Image...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			SaveImage saveimage = new SaveImage();
			// SaveImage.Save runs on the worker thread; the toast in onPostExecute appears only
			// after it returns.
			saveimage.Save(getApplicationContext(), screenShot);

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();

			Toast.makeText(getApplicationContext(), "File saved to gallery!", Toast.LENGTH_SHORT).show();

		}
	}

	class ImageShareTask extends AsyncTask<String, String, String> {

		/**
		 * Captured at construction on the UI thread, as in ImageSaveTask.
		 */
		Bitmap screenShot = takeScreenShot();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(Splash.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			SaveImage saveimage = new SaveImage();
			// The file is written first because the share intent below points to the file that
			// Save names.
			saveimage.Save(getApplicationContext(), screenShot);

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();

			Splash.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Intent sharingIntent = new Intent();
					sharingIntent.setAction(Intent.ACTION_SEND);
					sharingIntent.setType("image/png");
					// The path must match where SaveImage writes, under "Feature Frame" with
					// SaveImage.NameOfFile set by Save. The authority, package name plus ".files",
					// must match a FileProvider declared for the app.
					sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(Splash.this, getPackageName() + ".files",
							new File(Environment.getExternalStorageDirectory().getPath() + "/Feature Frame/" + SaveImage.NameOfFile)));
					// Lets the chosen receiving app read the content URI without any storage
					// permission of its own.
					sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

					startActivity(Intent.createChooser(sharingIntent, "Share via"));
				}
			});
		}
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
	}

	@Override
	public void onError(Ad ad, AdError adError) {
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// The interstitial is shown as soon as it has loaded.
		interstitialAd.show();
	}

	@Override
	public void onAdClicked(Ad ad) {
	}
}
