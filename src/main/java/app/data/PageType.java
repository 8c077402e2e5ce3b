/*
 * Numbered page kinds; getNumber returns each constant's fixed code, from 0 for TYPE_UNKNOWN up to
 * 3 for TYPE_GMV.
 */
package app.data;

public enum PageType implements NumberedEnum {

    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int code;

    PageType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
