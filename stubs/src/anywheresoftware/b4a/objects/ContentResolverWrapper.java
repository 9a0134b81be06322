// Stand-in for the runtime's content resolver wrapper.
package anywheresoftware.b4a.objects;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper {
	/**
	 * The event name is ignored; the library uses it for asynchronous query events.
	 */
	public void Initialize(String eventName) {
	}

	public SQL.ResultSetWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), BA.applicationContext.getContentResolver()
				.query(uri.getObject(), projection, selection.isEmpty() ? null : selection, selectionArgs,
						sortOrder.isEmpty() ? null : sortOrder));
	}

	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String uri) {
			setObject(Uri.parse(uri));
		}
	}
}
