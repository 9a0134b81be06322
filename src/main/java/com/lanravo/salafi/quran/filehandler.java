/*
 * Moves files into and out of the app through Android's content system: it reads a file handed
 * over by a VIEW intent, lets the user pick a zip file with a content chooser, and writes a stream
 * to a location the user picks on a CREATE_DOCUMENT screen. The read paths produce a _loadresult,
 * and _extractinformationfromuri adds the name, size, date and MIME type by querying the content
 * URI. Load and SaveAs are resumable subs that pause on WaitFor until the chooser or
 * activity-result event arrives, and SaveAs relies on _startactivityforresult to register the
 * "ion" callback first. _initialize must run before either, because both use the BA it creates.
 */
package com.lanravo.salafi.quran;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class filehandler extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance, filled by reflection the first time any instance
     * initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this instance's BA only on the first call, then runs _class_globals, by direct
	 * reflection in shell mode or as a raised event otherwise, so the fields get their starting
	 * values.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lanravo.salafi.quran.filehandler");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", filehandler.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the activity-result callback proxy created by _startactivityforresult.
 */
public Object _ion = null;
/**
 * Last intent accepted by _isrelevantintent, used to reject the same intent when it is checked
 * again.
 */
public anywheresoftware.b4a.objects.IntentWrapper _oldintent = null;
public igolub.permissionmanager.b4a.PermissionsManagerFileProvider _fileprovider = null;
public igolub.permissionmanager.b4a.PermissionsManagerConstants _permissionsmanager = null;
public b4a.example.dateutils _dateutils = null;
public com.lanravo.salafi.quran.main _main = null;
public com.lanravo.salafi.quran.callsuball _callsuball = null;
public com.lanravo.salafi.quran.myservice _myservice = null;
public com.lanravo.salafi.quran.starter _starter = null;
public com.lanravo.salafi.quran.b4xpages _b4xpages = null;
public com.lanravo.salafi.quran.b4xcollections _b4xcollections = null;
public com.lanravo.salafi.quran.httputils2service _httputils2service = null;
public com.lanravo.salafi.quran.xuiviewsutils _xuiviewsutils = null;
/**
 * Outcome of a load: Success tells whether a file was obtained and FileName holds the content URI
 * string, while RealName, Size, Modified and MimeType keep their Initialize defaults unless the
 * provider query supplies them.
 */
public static class _loadresult{
public boolean IsInitialized;
public boolean Success;
public String Dir;
public String FileName;
public String RealName;
public long Size;
public long Modified;
public String MimeType;
public void Initialize() {
IsInitialized = true;
Success = false;
Dir = "";
FileName = "";
RealName = "";
Size = 0L;
Modified = 0L;
MimeType = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * State machine behind _load: state 0 shows the chooser and pauses, state 7 turns the chooser's
 * flag, directory and file name into a _loadresult, state 1 sends a successful result to state 3
 * for the provider query, and state 6 returns the result. A pick that fails therefore comes back
 * with Success false and no metadata.
 */
public static class ResumableSub_Load extends BA.ResumableSub {
public ResumableSub_Load(com.lanravo.salafi.quran.filehandler parent) {
this.parent = parent;
}
com.lanravo.salafi.quran.filehandler parent;
anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
boolean _success = false;
String _dir = "";
String _filename = "";
com.lanravo.salafi.quran.filehandler._loadresult _res = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_cc.Initialize("cc");
_cc.Show(ba,"application/zip","\u0627\u062e\u062a\u0631 \u0645\u0644\u0641 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0627\u062d\u062a\u064a\u0627\u0637\u064a\u0629");
// resumes in state 7 with the chooser result
anywheresoftware.b4a.keywords.Common.WaitFor("cc_result", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// The result array follows the cc_result parameters: success, directory, file name.
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
_res = parent._createloadresult(_success,_dir,_filename);
break;

case 1:
this.state = 6;
if (_res.Success) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
parent._extractinformationfromuri(_res.FileName,_res);
break;

case 6:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _res);
return;
}
}
}
}
/**
 * Looks at the intent that started the main page's activity; when _isrelevantintent accepts it,
 * the URI comes from the stream extra if present and otherwise from the intent data, and the
 * result is marked successful with "ContentDir" as its directory. In every other case, including a
 * second call with the same intent, it returns a failed result with empty strings.
 */
public _loadresult  _checkforreceivedfiles() throws Exception{
ActivityWrapper _activity = null;
IntentWrapper _intent1 = null;
_loadresult _res = null;
_activity = b4xpages._getnativeparent(getActivityBA(), b4xpages._mainpage(getActivityBA()));
if (_isrelevantintent(_activity.GetStartingIntent())) { 
_intent1 = _activity.GetStartingIntent();
// shared files arrive as EXTRA_STREAM, opened files as the intent data
_res = _createloadresult(true, "ContentDir", _intent1.HasExtra("android.intent.extra.STREAM")
        ? BA.ObjectToString(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _intent1.getObject()).RunMethod("getParcelableExtra", new Object[]{"android.intent.extra.STREAM"}))
        : _intent1.GetData());
_extractinformationfromuri(_res.FileName, _res);
return _res;
 };
return _createloadresult(false, "", "");
}
public String _class_globals() throws Exception{
_ion = new Object();
_oldintent = new anywheresoftware.b4a.objects.IntentWrapper();
return "";
}
/**
 * Builds a new result with only the three given fields set; the metadata fields keep the zero and
 * empty defaults from Initialize.
 */
public com.lanravo.salafi.quran.filehandler._loadresult  _createloadresult(boolean _success,String _dir,String _filename) throws Exception{
com.lanravo.salafi.quran.filehandler._loadresult _res = null;
_res = new com.lanravo.salafi.quran.filehandler._loadresult();
_res.Initialize();
_res.Success = _success;
_res.Dir = _dir;
_res.FileName = _filename;
return _res;
}
/**
 * Empty body; the chooser's result reaches the paused Load through WaitFor("cc_result") instead.
 */
public void  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
}
/**
 * Queries the URI with no projection, selection or sort order and reads only the first row. Column
 * names are collected into a set first, so each field is read only when the provider offers that
 * column. Any exception from parsing or querying is stored as the last exception and logged, and
 * _res keeps whatever it already held.
 */
public String  _extractinformationfromuri(String _uri,com.lanravo.salafi.quran.filehandler._loadresult _res) throws Exception{
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _u = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
com.lanravo.salafi.quran.b4xset _set1 = null;
int _i = 0;
try { _cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("");
_u = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_u.Parse(_uri);
_rs = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _cr.Query(_u,(String[])(anywheresoftware.b4a.keywords.Common.Null),"",(String[])(anywheresoftware.b4a.keywords.Common.Null),"").getObject());
if (_rs.NextRow()) { 
// only read the columns this provider actually offers
_set1 = _b4xcollections._createset(getActivityBA());
for (_i = 0; _i < _rs.getColumnCount(); _i++) {
_set1._add(_rs.GetColumnName(_i));
 }
if (_set1._contains("_display_name")) { 
_res.RealName = _rs.GetString("_display_name");
 };
if (_set1._contains("_size")) { 
_res.Size = _rs.GetLong("_size");
 };
if (_set1._contains("last_modified")) { 
_res.Modified = _rs.GetLong("last_modified");
 };
if (_set1._contains("mime_type")) { 
_res.MimeType = _rs.GetString("mime_type");
 };
 };
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("27012373","error extracting information from file provider",0);
anywheresoftware.b4a.keywords.Common.LogImpl("27012374",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}
/**
 * Calls the getBA method on this object through reflection and returns the BA object that
 * _startactivityforresult uses to start an activity.
 */
public Object  _getba() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
Object _ba = null;
_jo = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
_ba = _jo.RunMethod("getBA",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return _ba;
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Accepts an intent only if it is initialized, differs from the last accepted intent and has the
 * VIEW action. Accepted intents are stored in _oldintent, and intents with other actions are
 * rejected without being stored.
 */
public boolean  _isrelevantintent(anywheresoftware.b4a.objects.IntentWrapper _intent1) throws Exception{
// an intent is handled only once
if (_intent1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _intent1.equals(_oldintent)) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else if("android.intent.action.VIEW".equals(_intent1.getAction())) { 
_oldintent = _intent1;
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Runs the Load state machine at once on the caller's thread and returns a wrapper the caller can
 * Wait For to receive the _loadresult.
 */
public Common.ResumableSubWrapper  _load() throws Exception{
ResumableSub_Load rsub = new ResumableSub_Load(this);
rsub.resume(ba, null);
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine behind _saveas: state 0 opens the create-document screen with the title and MIME
 * type and pauses; state 5 unpacks the ion_event arguments; state 1 sends any result code other
 * than RESULT_OK to state 3, which returns False, and otherwise goes to state 4, which opens the
 * chosen URI for writing, copies _source into it and returns True.
 */
public static class ResumableSub_SaveAs extends BA.ResumableSub {
public ResumableSub_SaveAs(com.lanravo.salafi.quran.filehandler parent,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _title) {
this.parent = parent;
this._source = _source;
this._mimetype = _mimetype;
this._title = _title;
}
com.lanravo.salafi.quran.filehandler parent;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source;
String _mimetype;
String _title;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _methodname = "";
Object[] _args = null;
anywheresoftware.b4a.objects.IntentWrapper _result = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.CREATE_DOCUMENT","");
_intent.AddCategory("android.intent.category.OPENABLE");
_intent.PutExtra("android.intent.extra.TITLE",_title);
_intent.SetType(_mimetype);
parent._startactivityforresult(_intent);
// resumes in state 5 with the activity result
anywheresoftware.b4a.keywords.Common.WaitFor("ion_event", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_methodname = (String) result[0];
// _args[0] holds the result code and _args[1] the returned Intent.
_args = (Object[]) result[1];
break;

case 1:
this.state = 4;
if (android.app.Activity.RESULT_OK != BA.ObjectToNumber(_args[0])) { 
this.state = 3;
;}
break;

case 3:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;

case 4:
this.state = -1;
_result = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_args[1]));
_jo = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _result.getObject());
_ctxt = new anywheresoftware.b4j.object.JavaObject();
// The target is the data URI of the returned intent, opened for writing through the app context's
// ContentResolver.
_out = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper(), (java.io.OutputStream)(_ctxt.InitializeContext(ba).RunMethodJO("getContentResolver",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("openOutputStream",new Object[]{_jo.RunMethod("getData",(Object[])(anywheresoftware.b4a.keywords.Common.Null))})));
try {
anywheresoftware.b4a.keywords.Common.File.Copy2(_source.getObject(),_out.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("26750222",BA.ObjectToString(_out),0);
} finally {
_out.Close();
}
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;
}
}
}
}
/**
 * Starts SaveAs at once and returns a wrapper whose awaited value is True after the copy, or False
 * when the screen returns any code other than RESULT_OK.
 */
public Common.ResumableSubWrapper  _saveas(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _title) throws Exception{
ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(this,_source,_mimetype,_title);
rsub.resume(ba, null);
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds an IOnActivityResult proxy whose calls raise the "ion" event on this object, stores it in
 * _ion and starts the intent through the BA, so the result comes back as ion_event, which SaveAs
 * waits for.
 */
public String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _getba());
_ion = _jo.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,_intent.getObject()});
return "";
}
/**
 * Empty body; activity results are picked up by the WaitFor("ion_event") in SaveAs.
 */
public void  _ion_event(String _methodname,Object[] _args) throws Exception{
}
@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
