// Stand-in for the ripple button library, which is not served: a clickable container holding its label.
package com.indris.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RippleView extends FrameLayout {

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}
}
