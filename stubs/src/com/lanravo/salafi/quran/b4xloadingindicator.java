// Stand-in for the loading indicator library: a spinning progress bar over its base panel.
package com.lanravo.salafi.quran;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CustomViewBase;

public class b4xloadingindicator extends CustomViewBase {
	protected View _create() {
		FrameLayout _p = new FrameLayout(BA.activity);
		_p.addView(new ProgressBar(BA.activity), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
		return _p;
	}

	public String _show() {
		_mbase.setVisible(true);
		return "";
	}

	public String _hide() {
		_mbase.setVisible(false);
		return "";
	}
}
