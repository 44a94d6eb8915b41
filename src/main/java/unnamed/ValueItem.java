/*
 * Plain entry of a ValueList; its code starts at -1 before one is assigned.
 */
package unnamed;

/**
 * Ein Wert einer ValueList: Name, angezeigter Text und der Code, den die Liste ihm gibt.
 */
public class ValueItem {

    public String name;
    public String label;
    public boolean hidden;
    public int code = -1;
}
