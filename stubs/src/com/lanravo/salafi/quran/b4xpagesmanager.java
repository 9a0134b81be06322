// Stand-in for the pages library's manager: each page has a root panel over the whole activity,
// B4XPage_Created once on its first show, B4XPage_Appear on each show, and the back key asks the
// top page's B4XPage_CloseRequest.
package com.lanravo.salafi.quran;

import android.util.TypedValue;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class b4xpagesmanager {
	public b4xmainpage _mainpage = null;
	public FrameLayout _container = null;
	public LinkedHashMap<String, _b4xpageinfo> _pages = new LinkedHashMap<>();
	public ArrayList<_b4xpageinfo> _stack = new ArrayList<>();

	public static class _b4xpageinfo {
		public Object _b4xpage;
		public B4XViewWrapper Root;
		public boolean IsCreated;
		public String Title = "";
	}

	public String _initialize(BA _ba, FrameLayout _content, b4xmainpage _main) throws Exception {
		b4xpages._mb4xpagesmanager = this;
		_container = _content;
		_mainpage = _main;
		_main._initialize(_ba);
		_addpage("MainPage", _main);
		return _showpage("MainPage");
	}

	public String _addpage(String _id, Object _page) {
		_b4xpageinfo _pi = new _b4xpageinfo();
		_pi._b4xpage = _page;
		_pages.putIfAbsent(_id.toLowerCase(Locale.ROOT), _pi);
		return "";
	}

	public _b4xpageinfo _findpage(String _id) {
		return _pages.get(_id.toLowerCase(Locale.ROOT));
	}

	private _b4xpageinfo _infoof(Object _page) {
		for (_b4xpageinfo _pi : _pages.values())
			if (_pi._b4xpage == _page)
				return _pi;
		return null;
	}

	private static BA _baof(_b4xpageinfo _pi) {
		return ((B4AClass) _pi._b4xpage).getBA();
	}

	public String _showpage(String _id) throws Exception {
		_b4xpageinfo _pi = _findpage(_id);
		_b4xpageinfo _top = _stack.isEmpty() ? null : _stack.get(_stack.size() - 1);
		if (_pi == _top)
			return "";
		// The page below is only hidden; B4XPages would also raise B4XPage_Disappear on it, which
		// this stub never raises.
		if (_top != null)
			_top.Root.setVisible(false);
		_stack.remove(_pi);
		_stack.add(_pi);
		_appear(_pi);
		return "";
	}

	private void _appear(_b4xpageinfo _pi) {
		if (_pi.Root == null) {
			TypedValue _bar = new TypedValue();
			BA.activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, _bar, true);
			FrameLayout _panel = new FrameLayout(BA.activity);
			_container.addView(_panel, new FrameLayout.LayoutParams(
					_container.getResources().getDisplayMetrics().widthPixels,
					_container.getResources().getDisplayMetrics().heightPixels - Common.DipToCurrent(24)
							- TypedValue.complexToDimensionPixelSize(_bar.data, _container.getResources().getDisplayMetrics())));
			_pi.Root = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _panel);
		}
		_pi.Root.setVisible(true);
		_pi.Root.BringToFront();
		BA.activity.setTitle(_pi.Title);
		if (!_pi.IsCreated) {
			_pi.IsCreated = true;
			_baof(_pi).raiseEvent(null, "B4XPage_Created", _pi.Root);
		}
		_baof(_pi).raiseEvent(null, "B4XPage_Appear");
	}

	public String _closepage(Object _page) throws Exception {
		_b4xpageinfo _pi = _infoof(_page);
		if (_pi == null || !_stack.remove(_pi))
			return "";
		// No B4XPage_Disappear is raised for the closed page, unlike in B4XPages.
		_pi.Root.setVisible(false);
		if (_stack.isEmpty())
			BA.activity.finish();
		else
			_appear(_stack.get(_stack.size() - 1));
		return "";
	}

	public String _settitle(Object _page, String _title) {
		_b4xpageinfo _pi = _infoof(_page);
		_pi.Title = _title;
		if (!_stack.isEmpty() && _stack.get(_stack.size() - 1) == _pi)
			BA.activity.setTitle(_title);
		return "";
	}

	/** Back key: the top page closes when it has no B4XPage_CloseRequest or when that completes with True. */
	public void _activity_keypress_back() throws Exception {
		_b4xpageinfo _pi = _stack.get(_stack.size() - 1);
		if (!_baof(_pi).subExists("B4XPage_CloseRequest")) {
			_closepage(_pi._b4xpage);
			return;
		}
		new ResumableSub_CloseRequest(this, _pi).resume(_baof(_pi), null);
	}

	public static class ResumableSub_CloseRequest extends BA.ResumableSub {
		b4xpagesmanager parent;
		_b4xpageinfo _pi;

		public ResumableSub_CloseRequest(b4xpagesmanager parent, _b4xpageinfo _pi) {
			this.parent = parent;
			this._pi = _pi;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			switch (state) {
				case 0:
					state = 1;
					Common.WaitFor("complete", ba, this, ba.raiseEvent(null, "B4XPage_CloseRequest"));
					return;
				case 1:
					state = -1;
					if (Boolean.TRUE.equals(result[0]))
						parent._closepage(_pi._b4xpage);
			}
		}
	}
}
