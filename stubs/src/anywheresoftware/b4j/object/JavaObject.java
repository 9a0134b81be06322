// Stand-in for the runtime's JavaObject: calls methods by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeContext(BA ba) {
		// The BA argument is ignored here and the activity is always used, whereas JavaObject
		// takes the context of the calling module, which may be a service.
		setObject(BA.activity);
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		for (Method m : getObject().getClass().getMethods())
			if (m.getName().equals(name) && fits(m.getParameterTypes(), args))
				return m.invoke(getObject(), args);
		throw new NoSuchMethodException(name);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++)
			if (args[i] != null && !types[i].isInstance(args[i]) && !types[i].isPrimitive())
				return false;
		return true;
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		return ConvertToWrapper(new JavaObject(), RunMethod(name, args));
	}

	/** An object of the interface whose every call raises <prefix>_event(method name, arguments). */
	public Object CreateEvent(BA ba, String interfaceName, String eventPrefix, Object defaultReturn) throws Exception {
		Class<?> c = Class.forName(interfaceName);
		return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (proxy, m, a) -> {
			if (m.getDeclaringClass() == Object.class)
				return m.getName().equals("equals") ? proxy == a[0] : m.getName().equals("hashCode")
						? System.identityHashCode(proxy) : interfaceName;
			ba.raiseEvent(proxy, eventPrefix + "_event", m.getName(), a);
			return defaultReturn;
		});
	}
}
