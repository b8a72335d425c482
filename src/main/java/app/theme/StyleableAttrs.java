/*
 * Holds a fixed table of twelve int constants in one shared public array, whose entries any caller
 * can overwrite.
 */
package app.theme;

public final class StyleableAttrs {
    public static final int[] ATTRS = new int[]{
            16842948,
            16842987,
            16842993,
            2130968967,
            2130968968,
            2130968969,
            2130968970,
            2130968971,
            2130969111,
            2130969383,
            2130969430,
            2130969441,
    };
}
