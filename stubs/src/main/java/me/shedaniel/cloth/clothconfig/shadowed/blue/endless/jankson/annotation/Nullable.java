// Stand-in for Jankson's Nullable annotation, as shadowed by Cloth Config.
package me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.annotation;

public @interface Nullable {}
