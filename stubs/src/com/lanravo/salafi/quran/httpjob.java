// Stand-in for the HTTP library's job: a GET on another thread, then jobdone(job) raised on the
// target with the job as sender.
package com.lanravo.salafi.quran;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob {
	public boolean _success = false;
	public Object _target = null;
	public _httprequest _req = null;
	public byte[] _data = null;

	/** The request; it is sent after the caller's current call returns, so its timeout can still be set. */
	public static class _httprequest {
		public String Url = "";
		public int Timeout = 30000;

		public void setTimeout(int _ms) {
			Timeout = _ms;
		}
	}

	public String _initialize(BA _ba, String _name, Object _callback) {
		// The name is dropped and no error message is kept on failure, whereas HttpJob stores
		// both, as JobName and ErrorMessage.
		_target = _callback;
		return "";
	}

	public String _download(String _link) {
		_req = new _httprequest();
		_req.Url = _link;
		BA.post(() -> new Thread(this::_run).start());
		return "";
	}

	private void _run() {
		try {
			HttpURLConnection _c = httputils2service._open(_req.Url, "GET", _req.Timeout);
			if (_c.getResponseCode() / 100 == 2) {
				try (InputStream _in = _c.getInputStream()) {
					_data = _in.readAllBytes();
				}
				_success = true;
			}
		} catch (Exception e) {
			// no connection: _success stays False
		}
		((B4AClass) _target).getBA().raiseEventLater(this, "jobdone", this);
	}

	public _httprequest _getrequest() {
		return _req;
	}

	public File.InputStreamWrapper _getinputstream() {
		return AbsObjectWrapper.ConvertToWrapper(new File.InputStreamWrapper(), new ByteArrayInputStream(_data));
	}

	public String _release() {
		_data = null;
		return "";
	}
}
