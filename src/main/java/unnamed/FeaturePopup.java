/*
 * Shows one feature as a form with its image, layer count, id, timestamp, a run action and, when a
 * result key is set, a select action. The back command returns to the target screen unless a
 * dialog is open. runFeature rejects the run when a dialog is open, a layer is set or the
 * timestamp is missing. Otherwise it shows a wait dialog and schedules a RunFeatureJob with a
 * confirmation message and a one-slot result array.
 */
package unnamed;

public class FeaturePopup extends BaseForm implements Page {

	/**
	 * feature must not be null, since its title is read first.
	 */
	public FeaturePopup(Screen target, Feature feature) {
		super(feature.title);
		this.feature=feature;
		this.target = target;
		
		addCommand(Navigator.backCommand);
		// Registering itself as listener is what routes the back command to onEvent.
		setListener(this);
		
		// Bild (nur, wenn vorhanden)
		Surface surf = feature.getImage();
		if (surf != null) {
    		append(new ImageItem(null,surf,1,null));
		}
		
		// layer-text
		if (feature.layer != null) {
			int n = feature.layer.getCount();
			if (n > 0) {
				append(new TextMenuItem(null, Strings.countPrefix + "\"" + n + "\""));
			}
		}

		// ID
		append(new TextMenuItem(null, feature.getId() + ""));
		
		// timestamp
		String sTimestamp = Strings.noTimestamp;		
		if (feature.timestamp != null)
			sTimestamp = feature.timestamp.text;
		
		append(new TextMessageView(5, 5));
		append(new TextMenuItem(Strings.timestampLabel, sTimestamp));
		
		// resultMenu
		append(new RefreshTask(this,Strings.runLabel));
		
		// select result
		if(this.feature.resultKey!=null&&this.feature.resultKey.length()>0){
			append(new SelectResultAction(this,Strings.selectLabel));
		}
				
		// Vertrauenshinweis
		if(!Settings.instance.isTrusted()){
			append(new ImageItem(Strings.trustLabel,Images.load("trust.png"),2,""));
		}
		
	}
	
	@Override
	public void onEvent(Command command, Screen screen) {
		if (command == Navigator.backCommand) {
			if (isBusy()) {
				Log.warn(Strings.busyMessage);
			} else {
				Navigator.getInstance().show(target);
			}
		} 
	}

	private boolean isBusy() {
		// An open dialog counts as busy; runFeature opens one through showDialog before
		// scheduling, so a second run or a back press is refused until it goes away.
		return getDialog() != null;
	}
	
	void runFeature(Feature aFeature) {
		if (isBusy()) {
			Log.warn(Strings.busyRunMessage);
			return;
		}
		
		// A non-null layer blocks the run even when its count is zero, and the alert shows that
		// count.
		if (aFeature.layer != null) {
			Dialogs.alert(Strings.errorTitle, Strings.pendingMessage + aFeature.layer.getCount() + ")");
			return;
		}
		
		if (aFeature.timestamp == null) {
			Dialogs.alert(Strings.errorTitle, Strings.missingTimestampMessage);
			return;
		}
		
		
		// One-element array gives the scheduled job a slot to hold a result.
		final FeatureResult[] result = new FeatureResult[1];
		showDialog(new Dialog(Strings.waitMessage));
		String message = Strings.confirmPrefix 
		    + " \"" + aFeature.title + "\" " + Strings.confirmMiddle 
		    + "\" " + Strings.confirmSuffix + " " + aFeature.timestamp.text;
		Scheduler.run(new RunFeatureJob(this, true, Strings.confirmTitle, message, aFeature, result));
	}
	
	void showResult(Feature feature, FeatureResult result) {
		// Das Ergebnis wird an den Designer weitergereicht.
		// The designer receives a checksum of feature.data, not the data itself.
		new Designer().show(Checksum.of(feature.data), result);
	}	
	
	private Screen target;
	
	Feature feature;
}
