/*
 * Integer property whose final boxed set calls setIntValue. A null value throws
 * NullPointerException at intValue().
 */
package property;

public abstract class IntegerProperty<T> extends Property<T, Integer> {

    public IntegerProperty(String name) {
        super(Integer.class, name);
    }

    @Override
    public final void set(T object, Integer value) {
        setIntValue(object, value.intValue());
    }

    public abstract void setIntValue(T object, int value);
}
