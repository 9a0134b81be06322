// Stand-in for the toast library: a panel with a label shown over the parent for a few seconds.
package com.lanravo.salafi.quran;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bctoast {
	public B4XViewWrapper _parent = null;
	public B4XViewWrapper _pnl = null;
	public TextView _label = null;
	public _textblock _bb1 = null;
	public int _verticalcenterpercentage = 80;
	public int _defaulttextcolor = -1;
	public int _duration = 3000;
	public int _shown = 0;

	/** The text part: right-to-left when _rtl is set. */
	public static class _textblock {
		public boolean _rtl = false;
	}

	public String _initialize(BA _ba, B4XViewWrapper _parentview) {
		_parent = _parentview;
		_bb1 = new _textblock();
		_label = new TextView(BA.activity);
		int _pad = Common.DipToCurrent(10);
		_label.setPadding(_pad, _pad, _pad, _pad);
		_label.setGravity(Gravity.CENTER);
		FrameLayout _p = new FrameLayout(BA.activity);
		_p.addView(_label, new FrameLayout.LayoutParams(-1, -2));
		_pnl = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p);
		((FrameLayout) _parent.getObject()).addView(_p, new FrameLayout.LayoutParams(-1, -2));
		_pnl.setVisible(false);
		return "";
	}

	public String _show(String _text) {
		// The text is set as plain text, whereas BCToast renders it as BBCode through
		// BCTextEngine, so tags show literally here.
		_label.setText(_text);
		_label.setTextColor(_defaulttextcolor);
		_label.setTextDirection(_bb1._rtl ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
		_pnl.setWidth((int) (_parent.getWidth() * 0.8));
		_pnl.setLeft((int) (_parent.getWidth() * 0.1));
		_pnl.setTop(_parent.getHeight() * _verticalcenterpercentage / 100 - Common.DipToCurrent(30));
		_pnl.setVisible(true);
		_pnl.BringToFront();
		int _mine = ++_shown;
		BA.postDelayed(() -> {
			if (_shown == _mine)
				_pnl.setVisible(false);
		}, _duration);
		return "";
	}
}
