// Stand-in for the permissions library; only the app's external files folder is asked of it.
package igolub.permissionmanager.b4a;

import anywheresoftware.b4a.BA;

public class PermissionsManager {
	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File dir = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
		dir.mkdirs();
		return dir.getPath();
	}
}
