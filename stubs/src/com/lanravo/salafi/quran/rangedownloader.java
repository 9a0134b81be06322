// Stand-in for the resumable download library: HEAD for the length, then GET from the size already
// on disk (Range: bytes=<size>-) appending to the file; the tracker shows the progress, Cancel stops
// it, Completed is set in every case, and the download completes True only with the whole file.
package com.lanravo.salafi.quran;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class rangedownloader {
	public static class _rangedownloadtracker {
		public boolean IsInitialized = true;
		public volatile long CurrentLength;
		public volatile long TotalLength;
		public volatile boolean Completed;
		public volatile boolean Cancel;
	}

	public String _initialize(BA _ba) {
		return "";
	}

	public _rangedownloadtracker _createtracker() {
		return new _rangedownloadtracker();
	}

	public Common.ResumableSubWrapper _download(String _dir, String _filename, String _url, _rangedownloadtracker _t) {
		BA.ResumableSub _rs = new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
			}
		};
		new Thread(() -> {
			boolean _ok = false;
			try {
				_ok = _fetch(new java.io.File(_dir, _filename), _url, _t);
			} catch (Exception e) {
				Common.LogImpl("", String.valueOf(e), 0);
			}
			_t.Completed = true;
			Common.ReturnFromResumableSub(_rs, _ok);
		}).start();
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rs);
	}

	private static boolean _fetch(java.io.File _f, String _url, _rangedownloadtracker _t) throws Exception {
		HttpURLConnection _head = httputils2service._open(_url, "HEAD", 30000);
		if (_head.getResponseCode() != 200)
			return false;
		_t.TotalLength = _head.getContentLengthLong();
		_t.CurrentLength = _f.length();
		if (_t.CurrentLength < _t.TotalLength) {
			HttpURLConnection _get = httputils2service._open(_url, "GET", 30000);
			_get.setRequestProperty("Range", "bytes=" + _t.CurrentLength + "-");
			int _code = _get.getResponseCode();
			if (_code != 200 && _code != 206)
				return false;
			if (_code == 200)
				_t.CurrentLength = 0;
			try (InputStream _in = _get.getInputStream();
					FileOutputStream _out = new FileOutputStream(_f, _code == 206)) {
				byte[] _buf = new byte[16384];
				for (int _n; !_t.Cancel && (_n = _in.read(_buf)) > 0 && !_t.Cancel;) {
					_out.write(_buf, 0, _n);
					_t.CurrentLength += _n;
				}
			}
		}
		return !_t.Cancel && _f.length() == _t.TotalLength;
	}
}
