// Stand-in for the runtime's base of every object wrapper: holds one platform object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object o) {
		wrapper.setObject(o instanceof AbsObjectWrapper ? ((AbsObjectWrapper) o).getObjectOrNull() : o);
		return wrapper;
	}

	/**
	 * This stub returns null when no object is held, unlike the B4A runtime, which throws an error
	 * saying the object must first be initialized.
	 */
	public T getObject() {
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	@SuppressWarnings("unchecked")
	public void setObject(Object o) {
		object = (T) o;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AbsObjectWrapper && object != null && object.equals(((AbsObjectWrapper<?>) o).object);
	}

	@Override
	public int hashCode() {
		return object == null ? 0 : object.hashCode();
	}

	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
