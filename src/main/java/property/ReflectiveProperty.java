/*
 * Resolves once, at construction, how a named property of a class is read and written, and prefers
 * public methods over a public field. get and set then dispatch on whichever members were found.
 * Any ReflectiveOperationException raised while invoking them is rethrown as an
 * IllegalStateException.
 */
package property;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A property read and written by reflection: through the getter get&lt;Name&gt; or is&lt;Name&gt;,
 * else the public field &lt;name&gt;, and the setter set&lt;Name&gt; or that field.
 */
class ReflectiveProperty<T, V> extends Property<T, V> {
    private Method getter;
    private Method setter;
    private Field field;

    public ReflectiveProperty(Class<T> objectType, Class<V> valueType, String name) {
        super(valueType, name);
        // For the name "count", the candidates are getCount, isCount and setCount; an empty name
        // fails here at charAt(0).
        String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        getter = method(objectType, "get" + capitalized);
        if (getter == null) getter = method(objectType, "is" + capitalized);
        // The setter is looked up by the getter's return type when there is a getter, else by
        // valueType, so a setter with any other parameter type is not found.
        setter = method(objectType, "set" + capitalized, getter != null ? getter.getReturnType() : valueType);
        if (getter == null || setter == null) {
            try {
                field = objectType.getField(name);
            } catch (NoSuchFieldException e) {
                // A missing field is fatal only without a getter, so a getter with neither setter
                // nor field still gives a read-only property.
                if (getter == null) throw new IllegalArgumentException("No property " + name + " on " + objectType, e);
            }
        }
    }

    private static Method method(Class<?> type, String name, Class<?>... parameters) {
        try {
            return type.getMethod(name, parameters);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    @Override
    public boolean isWritable() {
        return setter != null || field != null;
    }

    @Override
    public void set(T object, V value) {
        try {
            if (setter != null) setter.invoke(object, value);
            else if (field != null) field.set(object, value);
            else super.set(object, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(T object) {
        try {
            // Without a getter, the constructor has already ensured the field exists, so field is
            // not null here.
            return (V) (getter != null ? getter.invoke(object) : field.get(object));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
