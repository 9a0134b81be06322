// Stand-in for the loading indicator library: a spinning progress bar over its base panel.
package com.lanravo.salafi.quran;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.util.Map;

public class b4xloadingindicator extends B4AClass.ImplB4AClass {
	public B4XViewWrapper _mbase = null;

	public String _initialize(BA _ba, Object _callback, String _event) {
		ba = _ba;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
		_mbase = (B4XViewWrapper) _base;
		((FrameLayout) _mbase.getObject()).addView(new ProgressBar(BA.activity),
				new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
		return "";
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
