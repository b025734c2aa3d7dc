// Stand-in for Minecraft's SimpleOption: one value.
package net.minecraft;

public class class_7172<T> {

    /** Host: the option's value. */
    public T value;

    public class_7172(T value) {
        this.value = value;
    }

    public T method_41753() {
        return value;
    }
}
