// Stand-in for the image view library: an ImageView filling its base panel.
package com.lanravo.salafi.quran;

import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CustomViewBase;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class b4ximageview extends CustomViewBase {
	public ImageView _iv = null;
	public int _mbackgroundcolor = 0;

	protected View _create() {
		_iv = new ImageView(BA.activity);
		return _iv;
	}

	public String _load(String _dir, String _file) throws Exception {
		_iv.setImageBitmap(CanvasWrapper.BitmapWrapper.load(_dir, _file, 256, 256, true));
		return "";
	}

	/** FILL stretches the image over the whole view; any other mode fits it inside. */
	public String _setresizemode(String _mode) {
		// Unlike B4XImageView, where FILL_WIDTH, FILL_HEIGHT, NONE and other modes each scale
		// their own way.
		_iv.setScaleType(_mode.equals("FILL") ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
		_mbase.setColor(_mbackgroundcolor);
		return "";
	}
}
