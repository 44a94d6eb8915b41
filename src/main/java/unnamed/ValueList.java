/*
 * Keeps an ordered list of value items under a name and code, gives each added item a code from
 * lookupCode, and joins the labels of visible, included items with '@', so labels a and b give
 * a@b.
 */
package unnamed;

import java.util.Vector;

class ValueList extends CodedItem implements NamedEntry {

	public String name;

	private String code;

	private String fallback;

	private Vector items = new Vector();

	public ValueList(String name, String code, int parent, String fallback) {
		super(code, parent);
		this.name = name;
		this.code = code;
		this.fallback = fallback;
	}

	public int addItem(ValueItem item) {
		// The item's own code is overwritten with the one looked up by its name, and that code is
		// returned.
		item.code = lookupCode(item.name, null);
		items.addElement(item);
		return item.code;
	}

	@Override
	public String getName() {
		return name;
	}

	
	@Override
	public String getJoinedName() {
	    String joined = null;
	    int max = items.size();
	    for (int i = 0; i < max; i++) {
	    	ValueItem item = (ValueItem) items.elementAt(i);
	            if (!item.hidden && isIncluded(item.code)) {
	                if (joined != null) {
	                    joined += "@" + item.label;
	                } else {
	                    joined = item.label;
	                }
	            }
	        }
        // With no visible included item the result stays null.
        if (joined == null) {
            Checksum.format(Strings.ERROR_MESSAGE, new String[] {fallback});
        }
	    return joined;
	}
	
	
}
