// Stand-in for the pages library's code module: static entry points over the one pages manager.
package com.lanravo.salafi.quran;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class b4xpages {
	public static b4xpagesmanager _mb4xpagesmanager = null;

	public static b4xpagesmanager _getmanager(BA _ba) {
		return _mb4xpagesmanager;
	}

	public static b4xmainpage _mainpage(BA _ba) {
		return _mb4xpagesmanager._mainpage;
	}

	public static String _addpage(BA _ba, String _id, Object _page) {
		return _mb4xpagesmanager._addpage(_id, _page);
	}

	public static Object _getpage(BA _ba, String _id) {
		return _mb4xpagesmanager._findpage(_id)._b4xpage;
	}

	public static String _showpage(BA _ba, String _id) throws Exception {
		return _mb4xpagesmanager._showpage(_id);
	}

	public static String _closepage(BA _ba, Object _page) throws Exception {
		return _mb4xpagesmanager._closepage(_page);
	}

	public static String _settitle(BA _ba, Object _page, String _title) {
		return _mb4xpagesmanager._settitle(_page, _title);
	}

	public static ActivityWrapper _getnativeparent(BA _ba, Object _page) {
		return AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), BA.activity);
	}
}
