/*
 * A menu action that, when executed, opens the platform context menu on the context view of the
 * owner's parent host, cast to MapHost.
 */
package unnamed;

import android.app.Activity;

import javax.microedition.midlet.MIDlet;

class MenuItemBase extends MenuAction
{
	final MapHost owner;

	MenuItemBase(MapHost owner, String text,
		boolean enabled, boolean checked, String hint)
	{
		super(text, enabled, checked, hint);
		this.owner = owner;
	}

	@Override
	public void execute()
	{
		Activity activity = (Activity) MIDlet.ges8();
		activity.openContextMenu(((MapHost) owner.parentHost).contextView);
	}
}
