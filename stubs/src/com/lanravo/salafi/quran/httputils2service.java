// Stand-in for the HTTP library's service module: opens the connections of httpjob and
// rangedownloader. When the JVM system property quran.server is set (for example
// http://127.0.0.1:8765), it replaces the scheme and host of every request URL.
package com.lanravo.salafi.quran;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

public class httputils2service {
	public static String _url(String _link) {
		// HttpUtils2Service has no such override and sends every request to the URL as given.
		String _server = System.getProperty("quran.server");
		if (_server == null)
			return _link;
		URI _u = URI.create(_link);
		return _server + _u.getRawPath() + (_u.getRawQuery() == null ? "" : "?" + _u.getRawQuery());
	}

	public static HttpURLConnection _open(String _link, String _method, int _timeout) throws Exception {
		HttpURLConnection _c = (HttpURLConnection) new URL(_url(_link)).openConnection();
		_c.setRequestMethod(_method);
		_c.setConnectTimeout(_timeout);
		_c.setReadTimeout(_timeout);
		return _c;
	}
}
