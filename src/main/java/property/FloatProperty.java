/*
 * Float property whose final boxed set forwards to an unboxed setFloatValue. A null Float throws
 * NullPointerException on unboxing.
 */
package property;

public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public final void set(T object, Float value) {
        setFloatValue(object, value);
    }

    public abstract void setFloatValue(T object, float value);
}
