/*
 * Runs a page with two buttons that move the app's data folder into and out of a zip archive.
 * Export zips the folder named by callsuball._dir into the default folder, then passes a stream of
 * that zip to filehandler's save-as step. Import asks for confirmation, lets filehandler pick a
 * file, copies it into the default folder, checks where its entries would land and unzips it into
 * the app's external data directory. Each button runs a resumable state machine that suspends at
 * every WaitFor and continues when the matching event delivers values in the result array, with
 * _showloading and _hideloading around the long steps and _toastall reporting the outcome.
 */
package com.lanravo.salafi.quran;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import flm.b4a.archiver.ArchiverForB4A;

import igolub.permissionmanager.b4a.PermissionsManagerConstants;
import igolub.permissionmanager.b4a.PermissionsManagerFileProvider;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A B4X page class whose subs are reached by name through callSub or the shared htSubs table.
 */
public class m_import_and_export extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static, so the first instance fills it in innerInitialize and every later instance reuses
	 * it.
	 */
	private static HashMap<String, Method> htSubs;

	 @Override
	 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}
	public static class ResumableSub_Emport_Button_Click extends BA.ResumableSub {

		/**
		 * State order: 0 shows the dialog and waits, 5 stores the pressed button, 1 checks it, 3
		 * stops on anything but yes, 4 shows loading and waits for filehandler._load, and 6 passes
		 * the picked file on.
		 */
		public ResumableSub_Emport_Button_Click(m_import_and_export parent) {
			this.parent = parent;
		}
		m_import_and_export parent;
		String _yes = "";
		String _no = "";
		String _messages = "";
		Object _sf = null;
		int _result = 0;
		filehandler._loadresult _result2 = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			// Cases fall through by setting state and breaking. A case that waits sets the state
			// to resume at and returns, and state -1 ends the loop.
			while (true) {
				switch (state) {
					case -1:
					return;

					case 0:
						this.state = 1;
						// This replaces the page title field, so later dialogs reuse the import
						// title.
						parent._title = "استيراد الملفات الى التطيبق";
						_yes = "نعم";
						_no = "لا";
						_messages = "هل تريد استيراد كافة البيانات والصوتيات الى التطبيق وحذف البيانات القديمة ؟؟";
						// Ask for confirmation: positive = yes, cancel = no, no negative button
						_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence(_messages),BA.ObjectToCharSequence(parent._title),_yes,_no,"",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), parent.__c.Null));
						parent.__c.WaitFor("msgbox_result", ba, this, _sf);
						this.state = 5;
						return;
					case 1:
						this.state = 4;
						// anything but the positive answer cancels the import
						if (_result != parent._xui.DialogResponse_Positive) {
							this.state = 3;
						}
						break;

					// Returns with no wait pending, so the sub is never resumed and nothing is
					// loaded.
					case 3:
						this.state = 4;
						return;

					case 4:
						this.state = -1;
						parent._showloading();
						parent.__c.WaitFor("complete", ba, this, parent._filehandler1._load());
						this.state = 6;
						return;
					case 5:
						this.state = 1;
						_result = (Integer) result[0];
						break;

					case 6:
						this.state = -1;
						_result2 = (filehandler._loadresult) result[0];
						// Import continues in a separate resumable sub; this one has already set
						// state -1 and exits on its next loop pass.
						parent._handleloadresult(_result2);
						break;
				}
			}
		}
	}public static class ResumableSub_Export_Button_Click extends BA.ResumableSub {

		/**
		 * State order: 0 starts the async zip, 11 stores its outcome, 1 and 3 stop on failure, 4
		 * opens the save-as step, 12 stores its outcome, and 5, 7 and 9 report it.
		 */
		public ResumableSub_Export_Button_Click(m_import_and_export parent) {
			this.parent = parent;
		}
		m_import_and_export parent;
		ArchiverForB4A _zip = null;
		boolean _completedwithouterror = false;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
					return;

					case 0:
						this.state = 1;
						_zip = new ArchiverForB4A();
						parent._showloading();
						parent.__c.LogImpl("26225966","AsyncZipFolder",0);
						// Zips the whole callsuball._dir folder into the default folder under
						// _filename; the final argument is the event prefix that raises
						// zip_zipdone.
						_zip.AsyncZipFolder(ba,parent._callsuball._dir,parent._xui.getDefaultFolder(),parent._filename,"zip");
						parent.__c.WaitFor("zip_zipdone", ba, this, null);
						this.state = 11;
						return;
					case 1:
						this.state = 4;
						// A failed zip goes to state 3, which hides the loading indicator and
						// stops without any toast.
						if (!_completedwithouterror) {
							this.state = 3;
						}
						break;

					case 3:
						this.state = 4;
						parent._hideloading();
						return;

					case 4:
						this.state = 5;
						parent.__c.LogImpl("26225977","CompletedWithoutError : "+BA.ObjectToString(_completedwithouterror),0);
						// Let the user pick where to save the archive
						parent.__c.WaitFor("complete", ba, this, parent._filehandler1._saveas(parent.__c.File.OpenInput(parent._xui.getDefaultFolder(),parent._filename),"application/zip",parent._filename));
						this.state = 12;
						return;
					case 5:
						this.state = 10;
						if (_success) { 
                         this.state = 7;
					}else {
                     this.state = 9;
				}
						break;

					case 7:
						this.state = 10;
						// The temporary zip is deleted only after a successful save.
						parent.__c.File.Delete(parent._xui.getDefaultFolder(),parent._filename);
						parent._toastall(parent._toast,"تمت عملية التصدير بنجاح");
						break;

					case 9:
						this.state = 10;
						parent._toastall(parent._toast,"لم تتم العملية حاول مرة أخرى");
						break;

					case 10:
						this.state = -1;
						break;

					case 11:
						this.state = 1;
						_completedwithouterror = (Boolean) result[0];
						break;

					case 12:
						this.state = 5;
						_success = (Boolean) result[0];
						// Loading is hidden here before the success check, so both outcomes reveal
						// the buttons again.
						parent._hideloading();
						break;
				}
			}
		}
	}public static class ResumableSub_HandleLoadResult extends BA.ResumableSub {

		/**
		 * State order: 1 branches on whether a file was picked, 3 copies it, 15 and 4 check the
		 * copy, 7 checks the entries and unzips, 16 and 8 check the unzip, and 11 or 13 report the
		 * result.
		 */
		public ResumableSub_HandleLoadResult(m_import_and_export parent,filehandler._loadresult _result) {
			this.parent = parent;
			this._result = _result;
		}
		m_import_and_export parent;
		filehandler._loadresult _result;
		ArchiverForB4A _zip = null;
		boolean _success = false;
		boolean _completedwithouterror = false;
		int _nboffiles = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
					return;

					case 0:
						// No break, so case 0 runs straight into case 1.
						this.state = 1;
					case 1:
						this.state = 14;
						// A failed pick goes to state 13, which toasts and hides loading without
						// touching any files.
						if (_result.Success) { 
                         this.state = 3;
					}else {
                     this.state = 13;
				}
						break;

					case 3:
						this.state = 4;
						_zip = new ArchiverForB4A();
						parent._showloading();
						// Copy the picked file into the default folder before unzipping it
						parent.__c.WaitFor("complete", ba, this, parent.__c.File.CopyAsync(ba,_result.Dir,_result.FileName,parent._xui.getDefaultFolder(),_result.RealName));
						this.state = 15;
						return;
					case 4:
						this.state = 7;
						if (!_success) {
							this.state = 6;
						}
						break;

					case 6:
						this.state = 7;
						parent._hideloading();
						parent._toastall(parent._toast," لم تتم عملية الاستيراد");
						return;

					case 7:
						this.state = 8;
						parent.__c.LogImpl("26357014",parent._callsuball._dir,0);
						// Each entry is checked before unzipping; on rejection the copied archive
						// is deleted and the flow stops.
						if (!parent._entriesinsidefolder(parent._xui.getDefaultFolder(),_result.RealName,"/storage/emulated/0/Android/data/com.lanravo.salafi.quran")) {
							parent.__c.File.Delete(parent._xui.getDefaultFolder(),_result.RealName);
							parent._hideloading();
							parent._toastall(parent._toast," لم تتم عملية الاستيراد");
							return;
						}
						// The unzip target must stay the same path passed to _entriesinsidefolder
						// above, or the check no longer covers where files are written.
						_zip.AsyncUnZip(ba,parent._xui.getDefaultFolder(),_result.RealName,"/storage/emulated/0/Android/data/com.lanravo.salafi.quran","UnZip");
						parent.__c.WaitFor("unzip_unzipdone", ba, this, null);
						this.state = 16;
						return;
					case 8:
						this.state = 11;
						if (!_completedwithouterror) {
							this.state = 10;
						}
						break;

					case 10:
						this.state = 11;
						parent._hideloading();
						parent._toastall(parent._toast," لم تتم عملية الاستيراد");
						return;

					case 11:
						this.state = 14;
						// The copy in the default folder is deleted only after a successful unzip.
						parent.__c.File.Delete(parent._xui.getDefaultFolder(),_result.RealName);
						parent._hideloading();
						parent._toastall(parent._toast,"تمت الاستيراد بنجاح");
						break;

					case 13:
						this.state = 14;
						parent._toastall(parent._toast,"لم تتم عملية الاستيراد");
						parent._hideloading();
						break;

					case 14:
						this.state = -1;
						break;

					case 15:
						this.state = 4;
						_success = (Boolean) result[0];
						break;

					case 16:
						this.state = 8;
						_completedwithouterror = (Boolean) result[0];
						// result[1] is the number of files the archiver reports extracting.
						_nboffiles = (Integer) result[1];
						break;
				}
			}
		}
	}
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public b4xloadingindicator _b4xloading = null;
/**
 * Holds a color as decimal text; _tools parses it with Double.parseDouble and casts it to int.
 */
public String _colorprimary = "";
public String _colorsecondry = "";
public B4XViewWrapper _top_label = null;
public B4XViewWrapper _center_label = null;
public B4XViewWrapper _emport_button = null;
public B4XViewWrapper _export_button = null;
public filehandler _filehandler1 = null;
public bctoast _toast = null;
public String _title = "";
/**
 * Names the temporary zip in the default folder and is also the file name offered by save-as;
 * import uses the picked file's RealName instead.
 */
public String _filename = "";
public PermissionsManagerFileProvider _fileprovider = null;
public PermissionsManagerConstants _permissionsmanager = null;
public dateutils _dateutils = null;
public main _main = null;
public callsuball _callsuball = null;
public myservice _myservice = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Builds the BA once per instance. Shell mode calls _class_globals by reflection; otherwise it is
 * raised as the class_globals event.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
	ba = new BA(_ba, this, htSubs, "com.lanravo.salafi.quran.m_import_and_export");
	if (htSubs == null) {
		ba.loadHtSubs(this.getClass());
		htSubs = ba.htSubs;
	}
}
if (BA.isShellModeRuntimeCheck(ba)) {
	this.getClass().getMethod("_class_globals", m_import_and_export.class).invoke(this, new Object[] {null});
} else {
	ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Order matters: the layout must load before _tools styles its views, the toast needs _root, and
 * the closing _hideloading makes both buttons visible.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("lu_import_and_export",ba);
_filehandler1._initialize(ba);
b4xpages._settitle(ba,this,_title);
_toast._initialize(ba,_root);
_toast._bb1._rtl = __c.True;
_tools();
_hideloading();
return "";
}
/**
 * Resets every page field to a fresh wrapper or its default text; the loading indicator, file
 * handler and toast are created here but initialized later.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_b4xloading = new b4xloadingindicator();
_colorprimary = "";
_colorsecondry = "";
_top_label = new B4XViewWrapper();
_center_label = new B4XViewWrapper();
_emport_button = new B4XViewWrapper();
_export_button = new B4XViewWrapper();
_filehandler1 = new filehandler();
_toast = new bctoast();
_title = "تصدير واستيراد ملفات وصوتيات التطبيق";
_filename = "files_salafi_quran.zip";
return "";
}
public void _emport_button_click() throws Exception{
new ResumableSub_Emport_Button_Click(this).resume(ba, null);
}
public void _export_button_click() throws Exception{
new ResumableSub_Export_Button_Click(this).resume(ba, null);
}
/**
 * Guarded by IsInitialized, so calling it before the indicator exists does nothing and leaves the
 * buttons' visibility unchanged.
 */
public String  _hideloading() throws Exception{
if (_b4xloading.IsInitialized()) { 
_b4xloading._hide();
_export_button.setVisible(__c.True);
_emport_button.setVisible(__c.True);
 };
return "";
}
public void _handleloadresult(filehandler._loadresult _result) throws Exception{
new ResumableSub_HandleLoadResult(this,_result).resume(ba, null);
}
public Object _initialize(BA bal) throws Exception {
innerInitialize(bal);
return this;
}
/**
 * Named after the event the import flow waits for; the pressed button reaches the resumable sub
 * through result[0], not through this body.
 */
public void _msgbox_result(int _result) throws Exception{
}
/**
 * Brings the indicator to the front so it draws above the layout, and hides both buttons so
 * neither flow can start again while one is running.
 */
public String  _showloading() throws Exception{
_b4xloading._show();
_b4xloading._mbase.BringToFront();
_export_button.setVisible(__c.False);
_emport_button.setVisible(__c.False);
return "";
}
/**
 * Overwrites the given toast's direction, position, panel color and text color before every
 * message, so every message looks the same.
 */
public String  _toastall(bctoast _t,String _msg) throws Exception{
_t._bb1._rtl = __c.True;
_t._verticalcenterpercentage = 50;
_t._pnl.setColor(0xff1d771d);
_t._defaulttextcolor = __c.Colors.White;
_t._show(_msg);
return "";
}
/**
 * Styles the page from the colors of the page registered as m_AboutPage; the cast requires that
 * page to be an m_about.
 */
public String  _tools() throws Exception{
m_about _page = null;
TypefaceWrapper _font = null;
CSBuilder _exporttext = null;
CSBuilder _importtext = null;
// Colors are taken from the about page
_page = (m_about)(b4xpages._getpage(ba,"m_AboutPage"));
_colorprimary = _page._colorprimary;
_colorsecondry = _page._colorsecondry;
// For example, the text "-16777216" parses to -1.6777216E7 and casts to the int -16777216.
_root.setColor((int)(Double.parseDouble(_colorprimary)));
_top_label.setText(BA.ObjectToCharSequence("تصدير صوتيات التطبيق الى ملف لا ستيرادها الى التطبيق في جوال آخر"));
_top_label.setFont(_callsuball._createb4xfont(ba,_callsuball._fontname_droidsansarabic,14,14));
_top_label.SetColorAndBorder((int)(Double.parseDouble(_colorsecondry)),__c.DipToCurrent(0),(int)(Double.parseDouble(_colorprimary)),__c.DipToCurrent(0));
_top_label.setTextColor((int)(Double.parseDouble(_colorprimary)));
AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _top_label.getObject()).setPadding(new int[]{__c.DipToCurrent(10),__c.DipToCurrent(10),__c.DipToCurrent(10),__c.DipToCurrent(10)});
_center_label.setText(BA.ObjectToCharSequence("استيراد صوتيات التطبيق من ملف "));
_center_label.setFont(_callsuball._createb4xfont(ba,_callsuball._fontname_droidsansarabic,14,14));
_center_label.SetColorAndBorder((int)(Double.parseDouble(_colorsecondry)),__c.DipToCurrent(0),(int)(Double.parseDouble(_colorprimary)),__c.DipToCurrent(0));
_center_label.setTextColor((int)(Double.parseDouble(_colorprimary)));
AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _center_label.getObject()).setPadding(new int[]{__c.DipToCurrent(10),__c.DipToCurrent(10),__c.DipToCurrent(10),__c.DipToCurrent(10)});
_export_button.SetColorAndBorder((int)(Double.parseDouble(_colorprimary)),__c.DipToCurrent(1),(int)(Double.parseDouble(_colorsecondry)),__c.DipToCurrent(10));
_emport_button.SetColorAndBorder((int)(Double.parseDouble(_colorprimary)),__c.DipToCurrent(1),(int)(Double.parseDouble(_colorsecondry)),__c.DipToCurrent(10));
_exporttext = new CSBuilder();
_importtext = new CSBuilder();
_font = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(_callsuball._fontname_droidsansarabic));
// Button captions: a material icon on the first line, the label below it
_exporttext.Initialize().Color((int)(Double.parseDouble(_colorsecondry))).Typeface(TypefaceWrapper.getMATERIALICONS()).Size(80).Append(BA.ObjectToCharSequence(BA.ObjectToString(__c.Chr(0xe0df))+"\n")).PopAll().Color((int)(Double.parseDouble(_colorsecondry))).Typeface(_font.getObject()).Size(25).Append(BA.ObjectToCharSequence("تصدير")).PopAll();
_importtext.Initialize().Color((int)(Double.parseDouble(_colorsecondry))).Typeface(TypefaceWrapper.getMATERIALICONS()).Size(80).Append(BA.ObjectToCharSequence(BA.ObjectToString(__c.Chr(0xe8d7))+"\n")).PopAll().Color((int)(Double.parseDouble(_colorsecondry))).Typeface(_font.getObject()).Size(25).Append(BA.ObjectToCharSequence("استيراد")).PopAll();
_export_button.setText(BA.ObjectToCharSequence(_exporttext.getObject()));
_emport_button.setText(BA.ObjectToCharSequence(_importtext.getObject()));
return "";
}
/**
 * Named after the unzip event; the import flow reads the completion flag from result[0] and the
 * file count from result[1].
 */
public void _unzip_unzipdone(boolean _completedwithouterror,int _nboffiles) throws Exception{
}
/**
 * Returns true only when every entry resolves to the target folder itself or a path below it. An
 * unreadable archive makes it return false, and so does an entry that resolves anywhere else.
 */
private boolean _entriesinsidefolder(String _dir, String _filename, String _target) {
try (ZipFile _zf = new ZipFile(new File(_dir, _filename))) {
	String _base = new File(_target).getCanonicalPath();
	Enumeration<? extends ZipEntry> _entries = _zf.entries();
	while (_entries.hasMoreElements()) {
		String _path = new File(_target, _entries.nextElement().getName()).getCanonicalPath();
		// With target /a/data, the entry "x/1.mp3" resolves to /a/data/x/1.mp3 and passes, while
		// "../data2/f" resolves to /a/data2/f, which fails because of the added separator.
		if (!_path.equals(_base) && !_path.startsWith(_base + File.separator)) {
			return false;
		}
	}
	return true;
} catch (IOException _e) {
	return false;
}
}
/**
 * Named after the event both flows wait for; filehandler's result reaches them through result[0].
 */
public void _complete(filehandler._loadresult _result) throws Exception{
}
/**
 * Named after the zip event; the export flow reads its completion flag from result[0].
 */
public void _zip_zipdone(boolean _completedwithouterror) throws Exception{
}
}
