/*
 * Plain stand-in for the game's class_2689 (state definition), written from what the mod calls;
 * not the game's code. Only its builder is used: it collects the properties of a block's states.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2689 {

    public static class class_2690<O, S> {

        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            // Keeps duplicates; the game's builder throws on them.
            Collections.addAll(this.properties, added);
            return this;
        }

        List<class_2769<?>> properties() {
            return this.properties;
        }
    }
}
