/*
 * Holds five constant integer id arrays with no logic of their own, so any reader depends on each
 * element keeping its position.
 */
package app.styleable;

public final class StyleableIds {
    public final static int[] attrsFirst = {16843173, 16843551, 2130968623};

    public final static int[] attrsSecond = {2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002,
            2130969003};

    public final static int[] attrsThird = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968995, 2130969004,
            2130969005, 2130969006, 2130969670};

    public final static int[] attrsFourth = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Its first element repeats the first element of attrsFirst.
     */
    public final static int[] attrsFifth = {16843173, 16844052};
}
