/*
 * Plain stand-in for the game's class_2680 (block state), written from what the mod calls; not
 * the game's code. A state is its block and one value for each of the block's properties; as in
 * the game, reaching a property the block does not have throws.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class class_2680 {

    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    /** The block's first state: each property at its first possible value. */
    class_2680(class_2248 block, List<class_2769<?>> properties) {
        this.block = block;
        this.values = new LinkedHashMap<>();
        for (class_2769<?> property : properties) {
            this.values.put(property, property.method_11898().iterator().next());
        }
    }

    private class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!this.values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property
                    + " as it does not exist in " + this.block);
        }
        return (T) this.values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property,
            V value) {
        if (!this.values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property
                    + " as it does not exist in " + this.block);
        }
        // Stores any value; the game throws for one the property lacks.
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(this.values);
        changed.put(property, value);
        // A new state each time, so use equals; the game shares one state per set of values.
        return new class_2680(this.block, changed);
    }

    /** Can survive: the stand-in has no survival rules. */
    public boolean method_26184(class_4538 levelReader, class_2338 blockPos) {
        return true;
    }

    /** The fluid the state holds, as its block says. */
    public class_3610 method_26227() {
        return this.block.method_9545(this);
    }

    /** Shape update, as its block does it. */
    public class_2680 method_26191(class_4538 levelReader, class_10225 scheduledTickAccess,
            class_2338 blockPos, class_2350 direction, class_2338 neighborPos,
            class_2680 neighborState, class_5819 randomSource) {
        return this.block.method_9559(this, levelReader, scheduledTickAccess, blockPos, direction,
                neighborPos, neighborState, randomSource);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2680 state && state.block == this.block
                && state.values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.block, this.values);
    }

    @Override
    public String toString() {
        return this.block.getClass().getSimpleName() + this.values;
    }
}
