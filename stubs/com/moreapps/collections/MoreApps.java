// Stand-in for the maker's "more apps" library, which is not served: a screen with one button that
// opens the activity named by CCOfMoreApps.className and finishes.
package com.moreapps.collections;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MoreApps extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button startBTN = new Button(this);
		startBTN.setText("Start");
		startBTN.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent().setClassName(MoreApps.this, CCOfMoreApps.className));
				finish();
			}
		});
		setContentView(startBTN);
	}
}
