/*
 * One named conversion-tracking model with three float values. It is built either by newInstance,
 * which assigns all four fields and runs no check, or by the implicit no-argument constructor,
 * which leaves name null and the values at zero.
 */
package co.sylavik.shared.conversionTracking.data;

import co.sylavik.shared.data.Validatable;

import validation.Preconditions;

public class ConversionTrackingModelJson implements Validatable {

    private String name;
    private float value1;
    private float value2;
    private float value3;

    public static ConversionTrackingModelJson newInstance(String name, float value1, float value2, float value3) {
        ConversionTrackingModelJson model = new ConversionTrackingModelJson();
        model.name = name;
        model.value1 = value1;
        model.value2 = value2;
        model.value3 = value3;
        return model;
    }

    public String getName() {
        return name;
    }

    public float getValue1() {
        return value1;
    }

    public float getValue2() {
        return value2;
    }

    public float getValue3() {
        return value3;
    }

    @Override
    public void validate() throws RuntimeException {
        // Only name is checked; the three values may be any float, zero or negative included.
        Preconditions.checkNotEmpty(name);
    }
}
