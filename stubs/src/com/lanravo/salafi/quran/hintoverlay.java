// Stand-in for the hint overlay library: dims the page, outlines one view and shows a text beside it
// in the hintoverlaypanel layout; a tap removes it and completes the wait with True.
package com.lanravo.salafi.quran;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class hintoverlay extends B4AClass.ImplB4AClass {
	public B4XViewWrapper _root = null;
	public B4XViewWrapper _pnlhintcontainer = null;
	public B4XViewWrapper _lblhint = null;
	public int _outlinecolor = 0;
	public int _captioncolor = 0;
	public int _textcolor = 0;

	public String _initialize(BA _ba, B4XViewWrapper _parent) {
		ba = new BA(_ba, this, null, "com.lanravo.salafi.quran.hintoverlay");
		_root = _parent;
		_pnlhintcontainer = new B4XViewWrapper();
		_lblhint = new B4XViewWrapper();
		return "";
	}

	public Common.ResumableSubWrapper _show(B4XViewWrapper _view, String _text) throws Exception {
		FrameLayout _o = new FrameLayout(BA.activity);
		_o.setBackgroundColor(0x99000000);
		((FrameLayout) _root.getObject()).addView(_o, new FrameLayout.LayoutParams(_root.getWidth(), _root.getHeight()));
		B4XViewWrapper _overlay = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _o);
		_overlay.LoadLayout("hintoverlaypanel", ba);
		_pnlhintcontainer.getObject().setClickable(false);
		_lblhint.getObject().setClickable(false);
		View _outline = new View(BA.activity);
		GradientDrawable _g = new GradientDrawable();
		_g.setStroke(Common.DipToCurrent(3), _outlinecolor);
		_g.setCornerRadius(Common.DipToCurrent(8));
		_outline.setBackground(_g);
		FrameLayout.LayoutParams _lp = new FrameLayout.LayoutParams(_view.getWidth(), _view.getHeight());
		_lp.leftMargin = _view.getLeft();
		_lp.topMargin = _view.getTop();
		_o.addView(_outline, _lp);
		_pnlhintcontainer.setColor(_captioncolor);
		_lblhint.setText(_text);
		_lblhint.setTextColor(_textcolor);
		int _top = _view.getTop() + _view.getHeight() + Common.DipToCurrent(10);
		if (_top + _pnlhintcontainer.getHeight() > _root.getHeight())
			_top = _view.getTop() - _pnlhintcontainer.getHeight() - Common.DipToCurrent(10);
		_pnlhintcontainer.setTop(_top);
		BA.ResumableSub _rs = new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
			}
		};
		_o.setOnClickListener(v -> {
			((FrameLayout) _root.getObject()).removeView(_o);
			Common.ReturnFromResumableSub(_rs, true);
		});
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rs);
	}
}
