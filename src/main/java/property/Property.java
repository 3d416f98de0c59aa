/*
 * Named, typed accessor for values on objects of type T. Subclasses supply get. The default set
 * throws UnsupportedOperationException and isWritable returns false, so only subclasses overriding
 * set accept writes. create builds a ReflectiveProperty for the given classes.
 */
package property;

public abstract class Property<T, V> {
    public final String name;
    public final Class<V> type;

    public Property(Class<V> type, String name) {
        this.name = name;
        this.type = type;
    }

    public static <T, V> Property<T, V> create(Class<T> objectType, Class<V> valueType, String name) {
        return new ReflectiveProperty<>(objectType, valueType, name);
    }

    public boolean isWritable() {
        return false;
    }

    public void set(T object, V value) {
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }

    public abstract V get(T object);

    public String getName() {
        return name;
    }

    public Class<V> getType() {
        return type;
    }
}
