/*
 * Launcher activity that opens the Splash editor and finishes at once, so Back from the editor
 * does not come back to it.
 */
package com.eltetia.autumn.nwacc.pstr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the editor and finishes.
 */
public class StartSplash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(getApplicationContext(), Splash.class));
		finish();
	}
}
