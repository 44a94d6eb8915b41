/*
 * Dialog that lists file entries, each tied to a handle object. show queues a ShowFileDialogTask
 * through Navigator.runLater instead of building the entry itself. open builds an ItemSpec from
 * the base directory, or from the filter's path and name, and adds it. A click on the entry then
 * hands its file path to the handle stored under the item's id, cast to ActionHandler.
 */
package unnamed;

import java.util.Hashtable;

class FileDialogRegistry extends DialogBase {

	private Hashtable<Integer, Object> handles;

	public FileDialogRegistry(String caption, int type) {
		super(caption, type);

		handles = new Hashtable<Integer, Object>();
	}

	public void show(String baseDir, Surface icon, Object handle, boolean save,
			PathFilter filter, LabelItem[] extensions) {

		Navigator.runLater(new ShowFileDialogTask(this, baseDir, icon, handle, save,
				filter, extensions));
	}

	final void open(String baseDir, Surface icon, Object handle, boolean save,
			PathFilter filter, LabelItem[] extensions) {

		ItemSpec spec;
		if (filter != null) {
			spec = new ItemSpec(filter.getPath(baseDir), icon,
			                             filter.getName(baseDir), -1, true);
		} else {
			spec = new ItemSpec(baseDir, icon, "", -1, true);
		}

		if (extensions != null) {
			spec.hasExtensions = true;
			spec.extensions = extensions;
		}

		final int id = addItem(spec);
		final String file = FileUtil.getFile(spec.name, spec.displayName).getPath();
		// Choosing the entry hands its file to the entry's handle.
		get(id).getView().setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				((ActionHandler) getObject(id)).handleAction(file);
			}
		});

		// Hashtable throws on a null value, so handle must not be null here.
		handles.put(new Integer(id), handle);
	}

	public Object getObject(int id) {
		return handles.get(new Integer(id));
	}

	@Override
	public String toString() {
		return "FileDialog(" + super.toString() + ")";
	}
}
