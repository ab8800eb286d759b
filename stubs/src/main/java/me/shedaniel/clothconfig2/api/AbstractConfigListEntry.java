// Stand-in for Cloth Config's AbstractConfigListEntry (me.shedaniel.clothconfig2.api): an entry's current value and its save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

/**
 * In Cloth Config this class is abstract and each entry type keeps its own value; here it stores
 * the value itself and runs it through bounds on every set, the constructor's value included.
 */
public class AbstractConfigListEntry<T> {
    private T value;
    private final UnaryOperator<T> bounds;
    private final Consumer<T> saveConsumer;

    public AbstractConfigListEntry(T value, UnaryOperator<T> bounds, Consumer<T> saveConsumer) {
        this.bounds = bounds;
        this.saveConsumer = saveConsumer;
        setValue(value);
    }

    public T getValue() { return value; }

    public void setValue(T value) { this.value = bounds.apply(value); }

    /**
     * The value goes to the save consumer with no null check, so a null consumer throws here,
     * whereas Cloth Config's entries skip a null consumer.
     */
    public void save() { saveConsumer.accept(value); }
}
