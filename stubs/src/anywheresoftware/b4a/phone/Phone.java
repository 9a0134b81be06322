// Stand-in for the runtime's Phone library: e-mail and browser intents, and the content chooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	public static class Email {
		public List To = new List();
		public String Subject = "";
		public String Body = "";

		public Email() {
			To.Initialize();
		}

		public Intent GetIntent() {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL, To.getObject().toArray(new String[0]));
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			return i;
		}
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}

	/** Asks the system for a document; raises <event>_result(success, "ContentDir", uri). */
	public static class ContentChooser {
		private String event;

		public void Initialize(String eventName) {
			event = eventName;
		}

		public void Show(BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult((code, data) -> {
				boolean ok = code == Activity.RESULT_OK && data != null && data.getData() != null;
				ba.raiseEvent(this, event + "_result", ok, ok ? "ContentDir" : "", ok ? data.getDataString() : "");
			}, Intent.createChooser(i, title));
		}
	}
}
