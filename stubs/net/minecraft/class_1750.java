/*
 * Plain stand-in for the game's class_1750 (block place context), written from what the mod
 * calls; not the game's code: a level and the position being placed at.
 */
package net.minecraft;

public class class_1750 {

    private final class_1937 level;
    private final class_2338 pos;

    public class_1750(class_1937 level, class_2338 pos) {
        this.level = level;
        this.pos = pos;
    }

    public class_1937 method_8045() {
        return this.level;
    }

    public class_2338 method_8037() {
        return this.pos;
    }
}
