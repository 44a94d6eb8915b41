/*
 * Form for editing a track: a name field, an active checkbox beside a list of manipulation tasks,
 * a visible checkbox, and action, apply and cancel buttons. Each item change is pushed to the
 * TrackController at once: the list and checkboxes set visibility and the manipulation, the name
 * field renames the track file. Activation is refused unless data is available and the track is
 * visible. Any command ends editing.
 */
package unnamed;

/**
 * Displays track properties and manipulation tasks:
 *  - name
 *  - visibility
 *  - manipulation task
 */
public class TrackEditorPage extends FormScreen implements ItemChangeListener, MenuListener {
  private TextInputField nameField;
  private CheckBox activeCheckbox;
  private CheckBox visibleCheckbox;
  private ChoiceItem choiceList;
  
  TrackController controller;
  
  
	/**
	 * Assigns the track edited to a controller and 
	 * sets up the GUI accordingly
	 */
	public TrackEditorPage(String trackName, TrackController t) {
	  super(Strings.TRACK_PROPERTIES, ScreenStyle.WIDGET);
    setItemChangeListener(this);
    setCommandListener(this);

    controller = t;
    
    nameField = new LabeledTextField(Strings.TRACK_NAME, trackName);
    append(nameField);

    choiceList = new ChoiceItem("", 4);
    // The choices field is set by its initializer before this constructor body runs, so it is
    // usable here.
    for (int i = 0; i < choices.length; i++) {
      choiceList.append(choices[i].getLabel(), null);
    }
    this.activeCheckbox = new CheckBox(Strings.ACTIVE);
    // Active reflects whether the controller currently has a manipulation.
    activeCheckbox.setChecked(t.getManipulation() != null);
    
    Row c = new Row(new RowCell[] {
      new RowCell(activeCheckbox, 1),
      new RowCell(choiceList, 1), 
    });
    c.addTo(this);
        
    visibleCheckbox = new CheckBox(Strings.VISIBLE);
    visibleCheckbox.setChecked(t.isVisible());
    this.append(visibleCheckbox);

    c = new Row(new RowCell[] {
            new RowCell(new TrackActionButton(this, Strings.ACTION), 1),
            new RowCell(new TrackApplyButton(this, Strings.APPLY), 8),
            new RowCell(new TrackCancelButton(this, Strings.CANCEL), 8),
          });
    
    c.addTo(this);
	}
	
	/** invoked when a command is selected */
	@Override
	public void onCommand(LabelItem command, Screen screen) { 
	  // The command itself is not inspected; every one ends editing.
	  controller.setEditing(false);  
	}
	
	// the choices (manipulation tasks)
	private TrackManipulation[] choices = TrackManipulation.ALL;
  
  private TrackManipulation getSelectedChoice() {
    int i = choiceList.getSelectedIndex();
    // Falls back to the first choice when nothing valid is selected; e.g. index -1 gives
    // choices[0].
    TrackManipulation result = choices[0];
    
    if (i >= 0 && i < choices.length) {
      result = choices[i];
    }
    return result;
  }
	
	@Override
	public void onItemChanged(BaseItem item)
	{
	  // Both states are read first because the branches below need them.
	  boolean visible = visibleCheckbox.isChecked();
	  boolean active = activeCheckbox.isChecked();
	  
	  // A new selection counts only while active; otherwise the manipulation is cleared to null.
	  if (item == choiceList) {
	    TrackManipulation choice = null;
	    if (active) {
	      choice = getSelectedChoice(); 
	    }
	    controller.setManipulation(choice);
	  } else if (item == activeCheckbox || item == visibleCheckbox) {
	    // Visibility is applied before active is checked, so unchecking visible takes effect even
	    // when it also forces active off.
	    controller.setVisible(visible);
	    
	    TrackManipulation choice = null;
	    
	    // E.g. checking active with visible unchecked shows a warning, unchecks active and sets
	    // the manipulation to null.
	    if (active && !DataManager.isAvailable()) {
	      Log.showWarning(Strings.FEATURE_UNAVAILABLE);
	      activeCheckbox.setChecked(false);
	      active = false;
	    }
	    
	    if (active && !visible) {
	      Log.showWarning(Strings.TRACK_NOT_VISIBLE);
	      activeCheckbox.setChecked(false);
	      active = false;
	    } 
	    if (active) {
	      choice = getSelectedChoice();
	    }
	    controller.setManipulation(choice);
	  } else if (item == nameField) {
	    try {
	      // The new name becomes name plus ".trk" in the track directory; any failure only shows
	      // an error, and the field keeps the typed text.
	      controller.rename(FileUtil.getFile(StoragePaths.getTrackDirectory(), nameField.getText() + ".trk"));
	    } catch (Exception e) {
	      Log.showError(Strings.RENAME_FAILED, e);
	    }
	  } 
	  
	}
}
