/*
 * Launch helpers used by the other tests, plus two checks of the app's entry path. launch resolves
 * the manifest's launcher for the package, asserts that it is StartSplash, and follows the intent
 * it started into Splash. follow requires the source activity to be finishing and its next started
 * activity to be of the expected class, then builds and sets up that activity.
 */
package com.eltetia.autumn.nwacc.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.moreapps.collections.MoreApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/** Starts the manifest's launcher activity and follows it into the editor. */
	static Splash launch() {
		// setPackage limits resolution to this app's own launcher activity.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.eltetia.autumn.nwacc.pstr");
		assertEquals(StartSplash.class.getName(),
				RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name);
		return follow(Robolectric.buildActivity(StartSplash.class, main).setup().get(), Splash.class);
	}

	/** The activity that the finishing activity from opened, of the given class. */
	static <T extends Activity> T follow(Activity from, Class<T> opened) {
		assertTrue(from.isFinishing());
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(opened.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(opened, next).setup().get();
	}

	@Test
	public void launcherOpensTheEditorWithTheFirstFrame() {
		Splash splash = launch();
		ImageView frame = splash.findViewById(R.id.frameIMG);
		// The editor starts on frame_1 with the opacity bar hidden.
		assertEquals(R.drawable.frame_1, shadowOf(frame.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, splash.findViewById(R.id.seekbar).getVisibility());
	}

	@Test
	public void backOpensMoreAppsWhichLeadsToTheLauncher() {
		Splash splash = launch();
		splash.onBackPressed();
		// Back on the editor finishes it and opens MoreApps.
		MoreApps moreApps = follow(splash, MoreApps.class);
		((ViewGroup) moreApps.findViewById(android.R.id.content)).getChildAt(0).performClick();
		follow(moreApps, StartSplash.class);
	}
}
