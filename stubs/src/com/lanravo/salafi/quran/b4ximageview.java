// Stand-in for the image view library: an ImageView filling its base panel.
package com.lanravo.salafi.quran;

import android.widget.FrameLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.Map;

public class b4ximageview extends B4AClass.ImplB4AClass {
	public B4XViewWrapper _mbase = null;
	public ImageView _iv = null;
	public int _mbackgroundcolor = 0;

	public String _initialize(BA _ba, Object _callback, String _event) {
		ba = _ba;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
		_mbase = (B4XViewWrapper) _base;
		_iv = new ImageView(BA.activity);
		((FrameLayout) _mbase.getObject()).addView(_iv, new FrameLayout.LayoutParams(-1, -1));
		return "";
	}

	public String _load(String _dir, String _file) throws Exception {
		_iv.setImageBitmap(CanvasWrapper.BitmapWrapper.load(_dir, _file, 256, 256, true));
		return "";
	}

	/** FILL stretches the image over the whole view; any other mode fits it inside. */
	public String _setresizemode(String _mode) {
		_iv.setScaleType(_mode.equals("FILL") ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
		_mbase.setColor(_mbackgroundcolor);
		return "";
	}
}
